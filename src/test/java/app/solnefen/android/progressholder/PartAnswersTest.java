/*
 * Checks two paths through ProgressHolderUseCase. A session holder with a PRACTICE part's answers
 * is written to Room with replaceOfflineProgressHolder and read back from the returned holder. A
 * sync through ProgressHolderViewModel gets a 200 answer with an HTML body. That sync must end as
 * Status.ERROR without any error reaching RxJavaPlugins' handler.
 */
package app.solnefen.android.progressholder;

import static org.junit.Assert.assertEquals;

import app.solnefen.android.AppDriver;
import app.solnefen.android.common.http.ServiceCall;
import app.solnefen.android.common.viewmodel.Status;
import app.solnefen.android.db.ApplicationDatabase;
import app.solnefen.android.part.PartType;
import app.solnefen.android.progressholder.model.PartProgressHolder;
import app.solnefen.android.progressholder.model.SessionProgressHolder;
import app.solnefen.android.rx.SchedulersFacade;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A part's answers, saved offline as a part screen leaves, read back as they were written. */
@RunWith(RobolectricTestRunner.class)
public class PartAnswersTest {

    @Test
    public void answersSurviveTheOfflineStore() throws Exception {
        ApplicationDatabase database = AppDriver.database();
        // The repository is null; that works only while replaceOfflineProgressHolder leaves it
        // unused.
        ProgressHolderUseCase useCase = new ProgressHolderUseCase(null, database.progressHolderDao());
        PartProgressHolder part = new PartProgressHolder();
        part.setPartType(PartType.PRACTICE);
        part.setSessionId(1111L);
        // One true and one false answer, so a store that drops or flips either value fails the
        // test.
        Map<Integer, Boolean> answers = new HashMap<>();
        answers.put(0, true);
        answers.put(1, false);
        part.setAnswers(answers);
        SessionProgressHolder session = new SessionProgressHolder();
        session.setSessionId(1111L);
        session.setPartProgressHolders(List.of(part));

        ExecutorService worker = Executors.newSingleThreadExecutor();   // Room refuses the main thread
        SessionProgressHolder stored = worker.submit(() -> useCase.replaceOfflineProgressHolder(session)).get();
        worker.shutdown();
        // The assertions read the holder returned by the call, so the database can be closed
        // first.
        database.close();

        Map<Integer, Boolean> read = stored.getPartProgressHolder(PartType.PRACTICE).getAnswers();
        assertEquals(Boolean.TRUE, read.get(0));
        assertEquals(Boolean.FALSE, read.get(1));
    }

    @Test
    public void syncWhoseAnswerIsNoJsonEndsInAnError() throws Exception {
        List<Throwable> unhandled = new CopyOnWriteArrayList<>();
        RxJavaPlugins.setErrorHandler(unhandled::add);
        ApplicationDatabase database = AppDriver.database();
        // Status 200 with a body that is not JSON, so only parsing can fail.
        ServiceCall server = new ServiceCall(null) {
            @Override
            public ServiceCall.Response authorizedPost(String address, String data) {
                return new ServiceCall.Response(200, "<html>Service unavailable</html>");
            }
        };
        ProgressHolderViewModel model = new ProgressHolderViewModel(new ProgressHolderUseCase(
                new ProgressHolderRepository(server), database.progressHolderDao()), new SchedulersFacade());
        try {
            model.syncUserProgressHolder(1111L);
            // Waits for any value; the assertions then require it to be an error.
            AppDriver.waitFor("the sync's answer", () -> model.responseSyncProgressHolder().getValue() != null);
            assertEquals(Status.ERROR, model.responseSyncProgressHolder().getValue().status);
            assertEquals(List.of(), unhandled);
        } finally {
            RxJavaPlugins.reset();
            database.close();
        }
    }
}

/*
 * Checks that the database built by AppModule's provider can store and read back the home page
 * tree and session progress. Each test gets a fresh database in the Before method and closes it in
 * the After method. Every DAO call runs on a worker thread through the off helper. Home data goes
 * through HomeUseCase's save and load methods. Progress data goes straight through
 * ProgressHolderDao, with part rows and the session row stored and removed by separate calls.
 */
package app.solnefen.android.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.solnefen.android.Application;
import app.solnefen.android.di.AppModule;
import app.solnefen.android.di.AppModule_ProvideApplicationDatabaseFactory;
import app.solnefen.android.home.HomeUseCase;
import app.solnefen.android.home.model.Course;
import app.solnefen.android.home.model.HomePageInfo;
import app.solnefen.android.home.model.Level;
import app.solnefen.android.home.model.Topic;
import app.solnefen.android.part.PartType;
import app.solnefen.android.progressholder.ProgressHolderDao;
import app.solnefen.android.progressholder.model.SessionProgressHolder;
import app.solnefen.android.session.Session;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's own database, opened through AppModule's provider, keeps what the home page and the
 * progress sync store.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplicationDatabaseTest {

    /** A /srp/home reply, as HomeRepository parses it. */
    private static final String HOME = """
            {"courses": [{"id": 1, "authorityId": 11, "name": "Elementary", "amount": 0, "purchased": false,
              "color": "#3366AA", "textColor": "#FFFFFF",
              "levels": [{"id": 10, "courseId": 1, "name": "Level 1", "purchased": false, "color": "#224488", "textColor": "#FFFFFF",
                "topics": [{"id": 100, "levelId": 10, "name": "Greetings", "amount": 0, "purchased": true,
                  "backgroundImageUrl": "https://media.example/greetings.png",
                  "sessions": [{"id": 1000, "topicId": 100, "name": "Hello", "seq": 1, "week": 1, "day": 1,
                    "parts": [{"id": 5001, "name": "Watch", "seq": 1, "sessionId": 1000},
                              {"id": 5002, "name": "Learn", "seq": 2, "sessionId": 1000}]}]}]}]}],
             "firstQuote": {"id": 1, "text": "First quote", "type": "HOME_PAGE_QUOTE_ONE"},
             "secondQuote": {"id": 2, "text": "Second quote", "type": "HOME_PAGE_QUOTE_TWO"},
             "advertise": [{"id": 3, "backgroundImageUrl": "DRAWABLE_banner", "type": "HOME_PAGE_BANNER"}]}
            """;

    /** A user/progress reply, as ProgressHolderRepository parses it. */
    private static final String PROGRESS = """
            {"topicId": 100, "sessionId": 1000, "sessionName": "Hello", "defaultDuration": 600000,
             "remainingDuration": 420000, "totalSpentTime": 180000, "done": false,
             "partProgressHolders": [
               {"partId": 5001, "partType": "WATCH", "sessionId": 1000, "done": true, "minimumDuration": 60000},
               {"partId": 5002, "partType": "LEARN", "sessionId": 1000, "done": false, "minimumDuration": 90000}]}
            """;

    /**
     * Opened anew for each test and closed after it, so no handle leaks from one test into the
     * next.
     */
    private ApplicationDatabase database;

    @Before
    public void openDatabase() {
        // The generated factory's static proxy calls AppModule's provide method directly, without
        // building a Dagger component, so the test gets the same database the app would get.
        database = AppModule_ProvideApplicationDatabaseFactory.proxyProvideApplicationDatabase(
                new AppModule(), (Application) RuntimeEnvironment.getApplication());
    }

    @After
    public void closeDatabase() {
        database.close();
    }

    @Test
    public void homePageIsStoredAndReadBack() throws Exception {
        // The last argument, a HomeRepository in HomeTest, is null here; this test only calls
        // save, load and getTopicById, which work on the DAOs.
        HomeUseCase homeUseCase = new HomeUseCase(database.courseDao(), database.levelDao(), database.topicDao(),
                database.sessionDao(), database.quoteDao(), database.homePartDao(), null);
        // Gson fills the model straight from the JSON above: one course, one level, one topic with
        // one session of two parts, two quotes and one advertise entry.
        HomePageInfo home = new Gson().fromJson(HOME, HomePageInfo.class);

        // Saved twice, as on every start: the second save replaces the first.
        HomePageInfo offline = off(() -> {
            homeUseCase.saveHomePageInfo(home);
            homeUseCase.saveHomePageInfo(home);
            return homeUseCase.loadOfflineHomePageInfo();
        });

        // Exactly one course after two saves shows that the second save did not add a duplicate
        // course row.
        assertEquals(1, offline.getCourses().size());
        Course course = offline.getCourses().get(0);
        assertEquals("Elementary", course.getName());
        Level level = course.getLevels().get(0);
        assertEquals("#224488", level.getColor());
        Topic topic = level.getTopics().get(0);
        assertEquals("Greetings", topic.getName());
        // The topic's purchased flag is true in the JSON while its course and level are false, so
        // this checks that the topic keeps its own value.
        assertTrue(topic.getPurchased());
        Session session = topic.getSessions().get(0);
        assertEquals("Hello", session.getName());
        // The two parts are 5001 "Watch" and 5002 "Learn" from the JSON.
        assertEquals(2, session.getParts().size());
        assertEquals("First quote", offline.getFirstQuote().getText());
        assertEquals("Second quote", offline.getSecondQuote().getText());
        // A non-URL value such as DRAWABLE_banner is stored as plain text and returned unchanged.
        assertEquals("DRAWABLE_banner", offline.getAdvertise().get(0).getBackgroundImageUrl());

        // Topic 100 is read by id, and its sessions still carry both parts.
        Topic lastTopic = off(() -> homeUseCase.getTopicById(100));
        assertEquals(2, lastTopic.getSessions().get(0).getParts().size());
    }

    @Test
    public void progressHoldersAreStoredAndReadBack() throws Exception {
        ProgressHolderDao dao = database.progressHolderDao();
        // Gson builds the holder and its two part holders from PROGRESS; the part list is then
        // stored apart from the session row.
        SessionProgressHolder progress = new Gson().fromJson(PROGRESS, SessionProgressHolder.class);

        SessionProgressHolder stored = off(() -> {
            dao.insertAllPartProgressHolder(progress.getPartProgressHolders());
            dao.insertSessionProgressHolder(progress);
            // The session row is read back by session id 1000, and its parts are then set from
            // their own query on the same session id.
            SessionProgressHolder holder = dao.findSessionProgressHolderBySessionId(1000L);
            holder.setPartProgressHolders(dao.findPartProgressHolderBySessionId(1000L));
            return holder;
        });

        // 420000 ms is the remainingDuration from the JSON, out of a defaultDuration of 600000
        // with 180000 already spent.
        assertEquals(Long.valueOf(420000), stored.getRemainingDuration());
        assertEquals(Boolean.FALSE, stored.getDone());
        // getPartProgressHolder picks the part holder by type: WATCH is part 5001, stored with
        // done true.
        assertEquals(Boolean.TRUE, stored.getPartProgressHolder(PartType.WATCH).getDone());
        assertEquals(Long.valueOf(90000), stored.getPartProgressHolder(PartType.LEARN).getMinimumDuration());
        // The JSON holds no SPEAK part, so the lookup yields null.
        assertNull(stored.getPartProgressHolder(PartType.SPEAK));

        SessionProgressHolder deleted = off(() -> {
            // Parts and the session row are deleted by session id, each through its own call,
            // before the session is looked up again.
            dao.deleteAllPartProgressHolder(1000L);
            dao.deleteSessionProgressHolder(1000L);
            return dao.findSessionProgressHolderBySessionId(1000L);
        });
        assertNull(deleted);
    }

    /** Room refuses the main thread; the app reaches its DAOs from Rx worker threads. */
    private static <T> T off(Callable<T> work) throws Exception {
        // Each call gets its own single-thread executor, which is shut down in finally. get()
        // blocks until the work ends and rethrows any failure wrapped in ExecutionException, so a
        // DAO error fails the test.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            return executor.submit(work).get();
        } finally {
            executor.shutdown();
        }
    }
}

/*
 * Tells Dagger how to build the session repository, DAO and view model. The repository and view
 * model are constructed anew on each call, while the DAO is obtained from ApplicationDatabase.
 */
package app.solnefen.android.session;

import app.solnefen.android.common.http.ServiceCall;
import app.solnefen.android.db.ApplicationDatabase;
import app.solnefen.android.rx.SchedulersFacade;

import dagger.Module;
import dagger.Provides;

@Module
public class SessionModule {

    @Provides
    SessionRepository provideSessionRepository(ServiceCall serviceCall) {
        return new SessionRepository(serviceCall);
    }

    @Provides
    SessionDao provideSessionDao(ApplicationDatabase applicationDatabase) {
        return applicationDatabase.sessionDao();
    }

    @Provides
    SessionViewModel provideSessionViewModel(SessionUseCase sessionUseCase, SchedulersFacade schedulersFacade) {
        return new SessionViewModel(sessionUseCase, schedulersFacade);
    }
}

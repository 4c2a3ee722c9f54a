/*
 * Dagger module supplying the progress-holder repository, DAO and view model. The repository is
 * built around ServiceCall, the DAO comes from ApplicationDatabase, and the view model combines
 * the use case with the scheduler facade.
 */
package app.solnefen.android.progressholder;

import app.solnefen.android.common.http.ServiceCall;
import app.solnefen.android.db.ApplicationDatabase;
import app.solnefen.android.rx.SchedulersFacade;

import dagger.Module;
import dagger.Provides;

@Module
public class ProgressHolderModule {

    /**
     * Has no scope annotation, so each injection builds a new repository.
     */
    @Provides
    ProgressHolderRepository provideProgressHolderRepository(ServiceCall serviceCall) {
        return new ProgressHolderRepository(serviceCall);
    }

    @Provides
    ProgressHolderDao provideProgressHolderDao(ApplicationDatabase applicationDatabase) {
        return applicationDatabase.progressHolderDao();
    }

    /**
     * Also unscoped, so each request creates a new view model.
     */
    @Provides
    ProgressHolderViewModel provideProgressHolderViewModel(ProgressHolderUseCase progressHolderUseCase,
                                                           SchedulersFacade schedulersFacade) {
        return new ProgressHolderViewModel(progressHolderUseCase, schedulersFacade);
    }
}

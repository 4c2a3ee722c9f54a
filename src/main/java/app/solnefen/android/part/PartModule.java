/*
 * Tells Dagger how to build the part feature's repository, DAO and view model. The DAO is taken
 * from the application database, and each call makes a new repository or view model.
 */
package app.solnefen.android.part;

import app.solnefen.android.common.http.ServiceCall;
import app.solnefen.android.db.ApplicationDatabase;
import app.solnefen.android.rx.SchedulersFacade;

import dagger.Provides;

@dagger.Module
public class PartModule {
    @Provides
    PartRepository providePartRepository(ServiceCall serviceCall) {
        return new PartRepository(serviceCall);
    }

    @Provides
    PartDao providePartDao(ApplicationDatabase db) {
        return db.partDao();
    }

    @Provides
    PartViewModel providePartViewModel(PartUseCase partUseCase, SchedulersFacade schedulersFacade) {
        return new PartViewModel(partUseCase, schedulersFacade);
    }
}

/*
 * Supplies the pack-state repository, built on the shared ServiceCall client, and the pack-state
 * view model, built from the use case and the scheduler facade. PackStateUseCase itself is
 * obtained through its injectable constructor.
 */
package app.solnefen.android.packstate;

import app.solnefen.android.common.http.ServiceCall;
import app.solnefen.android.rx.SchedulersFacade;

import dagger.Provides;

@dagger.Module
public class PackStateModule {
    @Provides
    PackStateRepository providePackStateRepository(ServiceCall serviceCall) {
        return new PackStateRepository(serviceCall);
    }

    @Provides
    PackStateViewModel providePackStateViewModel(PackStateUseCase packStateUseCase,
                                                 SchedulersFacade schedulersFacade) {
        return new PackStateViewModel(packStateUseCase, schedulersFacade);
    }
}

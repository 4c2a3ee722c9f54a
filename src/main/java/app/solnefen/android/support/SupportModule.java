/*
 * Supplies the repository, built from a ServiceCall, and the support view model, built from the
 * use case and schedulers.
 */
package app.solnefen.android.support;

import app.solnefen.android.common.http.ServiceCall;
import app.solnefen.android.rx.SchedulersFacade;

import dagger.Provides;

@dagger.Module
public class SupportModule {
    @Provides
    SupportRepository provideSupportRepository(final ServiceCall serviceCall) {
        return new SupportRepository(serviceCall);
    }

    /**
     * Creates a new SupportViewModel on each call; its constructor is package-private, so it is
     * built within this package.
     */
    @Provides
    SupportViewModel provideSupportViewModel(final SupportUseCase supportUseCase, final SchedulersFacade schedulersFacade) {
        return new SupportViewModel(supportUseCase, schedulersFacade);
    }
}

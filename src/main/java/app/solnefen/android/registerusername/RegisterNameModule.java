/*
 * Tells Dagger how to build the name-registration repository from the shared ServiceCall, and the
 * view model from the use case and schedulers. Neither provider method carries a scope annotation,
 * so each request for them builds a new instance.
 */
package app.solnefen.android.registerusername;

import app.solnefen.android.common.http.ServiceCall;
import app.solnefen.android.rx.SchedulersFacade;

import dagger.Provides;

@dagger.Module
public class RegisterNameModule {
    @Provides
    RegisterNameRepository provideRegisterUserNameRepository(ServiceCall serviceCall) {
        return new RegisterNameRepository(serviceCall);
    }
    @Provides
    RegisterNameViewModel provideRegisterUserNameViewModel(RegisterNameUseCase registerNameUseCase,
                                                           SchedulersFacade schedulersFacade) {
        return new RegisterNameViewModel(registerNameUseCase, schedulersFacade);
    }
}

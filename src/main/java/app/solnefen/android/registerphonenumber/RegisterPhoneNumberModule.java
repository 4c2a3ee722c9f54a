/*
 * Dagger module that supplies the registration repository, built on ServiceCall, and the view
 * model, built from the use case and SchedulersFacade. Neither method is scoped, so each call
 * creates a new instance.
 */
package app.solnefen.android.registerphonenumber;

import app.solnefen.android.common.http.ServiceCall;
import app.solnefen.android.rx.SchedulersFacade;

import dagger.Provides;

@dagger.Module
public class RegisterPhoneNumberModule {

    @Provides
    RegisterPhoneNumberRepository provideRegisterPhoneNumberRepository(ServiceCall serviceCall) {
        return new RegisterPhoneNumberRepository(serviceCall);
    }

    @Provides
    RegisterPhoneNumberViewModel provideRegisterPhoneNumberViewModel(RegisterPhoneNumberUseCase registerPhoneNumberUseCase, SchedulersFacade schedulersFacade) {
        return new RegisterPhoneNumberViewModel(registerPhoneNumberUseCase, schedulersFacade);
    }
}

/*
 * Dagger module that builds the verification view model from its use case and scheduler facade,
 * and the repository from the shared ServiceCall; neither method is scoped, so each request
 * creates a new object.
 */
package app.solnefen.android.verifyphonenumber;

import app.solnefen.android.common.http.ServiceCall;
import app.solnefen.android.rx.SchedulersFacade;

import dagger.Module;
import dagger.Provides;

@Module
public class VerifyPhoneNumberModule {

    @Provides
    VerifyPhoneNumberViewModel provideVerifyPhoneNumberViewModel(VerifyPhoneNumberUseCase useCase, SchedulersFacade schedulersFacade) {
        return new VerifyPhoneNumberViewModel(useCase, schedulersFacade);
    }

    @Provides
    VerifyPhoneNumberRepository provideVerifyPhoneNumberRepository(ServiceCall serviceCall) {
        return new VerifyPhoneNumberRepository(serviceCall);
    }


}

/*
 * Passes the two registration requests straight to the repository and returns its Observables
 * unchanged, with no scheduling, retry or mapping, so every subscription still triggers a fresh
 * network call. Dagger builds it through the @Inject constructor, so the view model receives it
 * with its repository already supplied.
 */
package app.solnefen.android.registerphonenumber;

import app.solnefen.android.registerphonenumber.model.RegisterPhoneNumberRequest;
import app.solnefen.android.registerphonenumber.model.RegisterPhoneNumberResponse;
import app.solnefen.android.registerphonenumber.model.VerifyGoogleOAuthRequest;
import app.solnefen.android.verifyphonenumber.model.VerifyPhoneNumberResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

public class RegisterPhoneNumberUseCase {
    private final RegisterPhoneNumberRepository registerPhoneNumberRepository;

    @Inject
    public RegisterPhoneNumberUseCase(RegisterPhoneNumberRepository registerPhoneNumberRepository) {
        this.registerPhoneNumberRepository = registerPhoneNumberRepository;
    }

    Observable<RegisterPhoneNumberResponse> registerPhoneNumber(RegisterPhoneNumberRequest registerPhoneNumberRequest) {
        return registerPhoneNumberRepository.registerPhoneNumber(registerPhoneNumberRequest);
    }

    Observable<VerifyPhoneNumberResponse> verifyGoogleOAuth(VerifyGoogleOAuthRequest verifyGoogleOAuthRequest) {
        return registerPhoneNumberRepository.verifyGoogleOAuth(verifyGoogleOAuthRequest);
    }
}

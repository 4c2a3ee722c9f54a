/*
 * Passes each of three requests (code verification, SMS resend and profile load) straight through
 * to VerifyPhoneNumberRepository. It adds no threading, caching or mapping, so the returned
 * Observables stay cold and the caller decides where they run.
 */
package app.solnefen.android.verifyphonenumber;

import app.solnefen.android.profile.Profile;
import app.solnefen.android.registerphonenumber.model.RegisterPhoneNumberRequest;
import app.solnefen.android.registerphonenumber.model.RegisterPhoneNumberResponse;
import app.solnefen.android.verifyphonenumber.model.VerifyPhoneNumberRequest;
import app.solnefen.android.verifyphonenumber.model.VerifyPhoneNumberResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

public class VerifyPhoneNumberUseCase {

    /**
     * To talk with backend
     */
    private final VerifyPhoneNumberRepository verifyPhoneNumberRepository;

    /**
     * Constructor.
     */
    @Inject
    public VerifyPhoneNumberUseCase(VerifyPhoneNumberRepository verifyPhoneNumberRepository) {
        this.verifyPhoneNumberRepository = verifyPhoneNumberRepository;
    }

    /**
     * Verify phone number.
     */
    public Observable<VerifyPhoneNumberResponse> verifyPhoneNumber(VerifyPhoneNumberRequest verifyPhoneNumberRequest) {
        return verifyPhoneNumberRepository.verifyPhoneNumber(verifyPhoneNumberRequest);
    }

    /**
     * Resend sms.
     */
    public Observable<RegisterPhoneNumberResponse> retrySendSms(RegisterPhoneNumberRequest request) {
        return verifyPhoneNumberRepository.retrySendSms(request);
    }

    /**
     * Load profile
     */
    public Observable<Profile> loadProfile(String username) {
        // The username is handed on as the phone number that the repository appends to the profile
        // URL path.
        return verifyPhoneNumberRepository.loadProfile(username);
    }
}

/*
 * Runs the phone-number registration and token-verification streams off the main thread and
 * republishes each outcome as a loading, success or error Response, using one LiveData per
 * operation. All subscriptions go into one CompositeDisposable, which onCleared empties so that
 * requests still in flight stop delivering results once the view model is discarded. Callers
 * observe response() or googleOAuthResponse() and then trigger the matching method; each trigger
 * starts a new request without cancelling an earlier one.
 */
package app.solnefen.android.registerphonenumber;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.solnefen.android.common.viewmodel.Response;
import app.solnefen.android.registerphonenumber.model.RegisterPhoneNumberRequest;
import app.solnefen.android.registerphonenumber.model.RegisterPhoneNumberResponse;
import app.solnefen.android.registerphonenumber.model.VerifyGoogleOAuthRequest;
import app.solnefen.android.rx.SchedulersFacade;
import app.solnefen.android.verifyphonenumber.model.VerifyPhoneNumberResponse;

import io.reactivex.disposables.CompositeDisposable;

public class RegisterPhoneNumberViewModel extends ViewModel {
    private final SchedulersFacade schedulersFacade;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final MutableLiveData<Response<RegisterPhoneNumberResponse>> response = new MutableLiveData<>();
    private final MutableLiveData<Response<VerifyPhoneNumberResponse>> googleOAuthResponse = new MutableLiveData<>();
    private final RegisterPhoneNumberUseCase registerPhoneNumberUseCase;

    RegisterPhoneNumberViewModel(RegisterPhoneNumberUseCase registerPhoneNumberUseCase, SchedulersFacade schedulersFacade) {
        this.schedulersFacade = schedulersFacade;
        this.registerPhoneNumberUseCase = registerPhoneNumberUseCase;
    }

    @Override
    protected void onCleared() {
        // clear disposes every held subscription but leaves the container usable, unlike dispose.
        disposables.clear();
    }

    MutableLiveData<Response<RegisterPhoneNumberResponse>> response() { return response; }

    void registerPhoneNumber(RegisterPhoneNumberRequest registerPhoneNumberRequest ) {
        registerPhoneNumber(registerPhoneNumberUseCase, registerPhoneNumberRequest);
    }

    /**
     * The order matters: subscribeOn moves the blocking call onto the io scheduler, and observeOn
     * delivers onNext and onError on the ui scheduler, where setValue is allowed. doOnSubscribe
     * runs on the thread that calls this method, so the call has to come from the main thread.
     */
    private void registerPhoneNumber(RegisterPhoneNumberUseCase registerPhoneNumberUseCase, RegisterPhoneNumberRequest registerPhoneNumberRequest) {
        disposables.add(registerPhoneNumberUseCase.registerPhoneNumber(registerPhoneNumberRequest)
                .subscribeOn(schedulersFacade.io())
                .observeOn(schedulersFacade.ui())
                .doOnSubscribe(ignored -> this.response.setValue(Response.loading()))
                .subscribe(greeting -> this.response.setValue(Response.success(greeting)),
                        throwable -> this.response.setValue(Response.error(throwable))));
    }

    MutableLiveData<Response<VerifyPhoneNumberResponse>> googleOAuthResponse() { return googleOAuthResponse; }

    void verifyGoogleOAuth(VerifyGoogleOAuthRequest verifyGoogleOAuthRequest ) {
        verifyGoogleOAuth(registerPhoneNumberUseCase, verifyGoogleOAuthRequest);
    }

    /**
     * Follows the same pipeline as registerPhoneNumber but writes to googleOAuthResponse, so the
     * two operations report independently and can be in flight at the same time.
     */
    private void verifyGoogleOAuth(RegisterPhoneNumberUseCase registerPhoneNumberUseCase, VerifyGoogleOAuthRequest verifyGoogleOAuthRequest) {
        disposables.add(registerPhoneNumberUseCase.verifyGoogleOAuth(verifyGoogleOAuthRequest)
                .subscribeOn(schedulersFacade.io())
                .observeOn(schedulersFacade.ui())
                .doOnSubscribe(ignored -> this.googleOAuthResponse.setValue(Response.loading()))
                .subscribe(greeting -> this.googleOAuthResponse.setValue(Response.success(greeting)),
                        throwable -> this.googleOAuthResponse.setValue(Response.error(throwable))));
    }
}

/*
 * Runs the use case's three requests and publishes each outcome as loading, success or error on
 * its own LiveData, which the view reads through the accessor methods. Every request subscribes on
 * the io scheduler and delivers on the ui scheduler. Each subscription is kept in one
 * CompositeDisposable that is cleared with the ViewModel, so results stop arriving once the owner
 * is gone. Calls are not de-duplicated: a second call while one is running starts another request,
 * and both report into the same LiveData.
 */
package app.solnefen.android.verifyphonenumber;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.solnefen.android.common.viewmodel.Response;
import app.solnefen.android.profile.Profile;
import app.solnefen.android.registerphonenumber.model.RegisterPhoneNumberRequest;
import app.solnefen.android.registerphonenumber.model.RegisterPhoneNumberResponse;
import app.solnefen.android.rx.SchedulersFacade;
import app.solnefen.android.verifyphonenumber.model.VerifyPhoneNumberRequest;
import app.solnefen.android.verifyphonenumber.model.VerifyPhoneNumberResponse;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

public class VerifyPhoneNumberViewModel extends ViewModel {
    private final VerifyPhoneNumberUseCase verifyPhoneNumberUseCase;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final SchedulersFacade schedulersFacade;
    /**
     * Each LiveData carries only its own request's state, so a view can watch the verification,
     * resend and profile results separately.
     */
    private final MutableLiveData<Response<VerifyPhoneNumberResponse>> response = new MutableLiveData<>();
    private final MutableLiveData<Response<RegisterPhoneNumberResponse>> retryResponse = new MutableLiveData<>();
    private final MutableLiveData<Response<Profile>> profileResponse = new MutableLiveData<>();

    VerifyPhoneNumberViewModel(VerifyPhoneNumberUseCase verifyPhoneNumberUseCase,
                               SchedulersFacade schedulersFacade) {
        this.schedulersFacade = schedulersFacade;
        this.verifyPhoneNumberUseCase = verifyPhoneNumberUseCase;
    }

    @Override
    protected void onCleared() {
        // clear disposes the held subscriptions but leaves the container usable, unlike dispose.
        disposables.clear();
    }

    MutableLiveData<Response<VerifyPhoneNumberResponse>> response() {
        return response;
    }

    MutableLiveData<Response<RegisterPhoneNumberResponse>> retryResponse() {
        return retryResponse;
    }

    MutableLiveData<Response<Profile>> profileResponse() {
        return profileResponse;
    }

    void loadProfile(String username) {
        loadProfile(verifyPhoneNumberUseCase, username);
    }

    private void loadProfile(VerifyPhoneNumberUseCase verifyPhoneNumberUseCase, String username) {
        // Loading, success and error are posted with postValue, which may be called from any
        // thread. Unlike the other two requests, this one can therefore be started off the main
        // thread.
        disposables.add(verifyPhoneNumberUseCase.loadProfile(username)
                .map(profile -> {
                    Observable.create(emitter -> {
                        emitter.onComplete();
                    })
                            .subscribeOn(schedulersFacade.computation())//we set create work scheduler
                            .subscribe();

                    return profile;
                })
                //assign work to specific scheduler
                .subscribeOn(schedulersFacade.io())
                //benefit : we can get error of response
                .doOnError(throwable -> profileResponse.postValue(Response.error(throwable)))
                //observe specific scheduler to return data again
                .observeOn(schedulersFacade.ui())
                .doOnSubscribe(__ -> profileResponse.postValue(Response.loading()))
                .subscribe(greeting -> profileResponse.postValue(Response.success(greeting)),
                        throwable -> profileResponse.postValue(Response.error(throwable))));
    }

    /**
     * Must be called from the main thread. doOnSubscribe sits after observeOn, but subscription
     * callbacks run on the thread that calls subscribe. The loading state is therefore set with
     * setValue on the caller's thread, and LiveData allows that only on the main thread.
     */
    void verifyPhoneNumber(VerifyPhoneNumberRequest verifyPhoneNumberRequest) {
        verifyPhoneNumber(verifyPhoneNumberUseCase, verifyPhoneNumberRequest);
    }

    private void verifyPhoneNumber(VerifyPhoneNumberUseCase verifyPhoneNumberUseCase, VerifyPhoneNumberRequest verifyPhoneNumberRequest) {
        // Because the repository Observable is cold, the network request starts only at this
        // subscribe, on an io thread.
        disposables.add(verifyPhoneNumberUseCase.verifyPhoneNumber(verifyPhoneNumberRequest)
                //assign work to specific scheduler
                .subscribeOn(schedulersFacade.io())
                //observe specific scheduler to return data again
                .observeOn(schedulersFacade.ui())
                .doOnSubscribe(__ -> response.setValue(Response.loading()))
                .subscribe(greeting -> response.setValue(Response.success(greeting)),
                        throwable -> response.setValue(Response.error(throwable))));
    }

    /**
     * Follows the same main-thread rule as verifyPhoneNumber. Its states go to retryResponse
     * instead.
     */
    void retrySendSms(RegisterPhoneNumberRequest registerPhoneNumberRequest) {
        retrySendSms(verifyPhoneNumberUseCase, registerPhoneNumberRequest);
    }

    private void retrySendSms(VerifyPhoneNumberUseCase verifyPhoneNumberUseCase, RegisterPhoneNumberRequest registerPhoneNumberRequest) {
        disposables.add(verifyPhoneNumberUseCase.retrySendSms(registerPhoneNumberRequest)
                //assign work to specific scheduler
                .subscribeOn(schedulersFacade.io())
                //observe specific scheduler to return data again
                .observeOn(schedulersFacade.ui())
                .doOnSubscribe(__ -> retryResponse.setValue(Response.loading()))
                .subscribe(greeting -> retryResponse.setValue(Response.success(greeting)),
                        throwable -> retryResponse.setValue(Response.error(throwable))));
    }
}

/*
 * Runs the name-registration stream on the io scheduler, delivers its result on the ui scheduler,
 * and publishes loading and then success or error through the single LiveData that
 * RegisterNameController observes. The subscription is kept in a CompositeDisposable that
 * onCleared empties. Each registerUserName call starts a new request without cancelling earlier
 * ones, so two quick taps can produce two results.
 */
package app.solnefen.android.registerusername;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.solnefen.android.common.viewmodel.Response;
import app.solnefen.android.rx.SchedulersFacade;

import io.reactivex.disposables.CompositeDisposable;

public class RegisterNameViewModel extends ViewModel {
    private final SchedulersFacade schedulersFacade;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final MutableLiveData<Response<RegisterNameResponse>> response = new MutableLiveData<>();
    private final RegisterNameUseCase registerNameUseCase;

    RegisterNameViewModel(RegisterNameUseCase registerNameUseCase, SchedulersFacade schedulersFacade) {
        this.schedulersFacade = schedulersFacade;
        this.registerNameUseCase = registerNameUseCase;
    }

    @Override
    protected void onCleared() {
        disposables.clear();
    }

    MutableLiveData<Response<RegisterNameResponse>> response() { return response; }

    void registerUserName(RegisterNameRequest registerNameRequest) {
        registerUserName(registerNameUseCase, registerNameRequest);
    }

    /**
     * Loading is set in doOnSubscribe on the calling thread, so registerUserName must be called on
     * the main thread for setValue to succeed.
     */
    private void registerUserName(RegisterNameUseCase registerNameUseCase, RegisterNameRequest registerNameRequest) {
        disposables.add(registerNameUseCase.registerUserName(registerNameRequest)
                .subscribeOn(schedulersFacade.io())
                .observeOn(schedulersFacade.ui())
                .doOnSubscribe(ignored -> this.response.setValue(Response.loading()))
                .subscribe(greeting -> this.response.setValue(Response.success(greeting)),
                        throwable -> this.response.setValue(Response.error(throwable))));
    }
}

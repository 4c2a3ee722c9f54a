/*
 * Exposes two LiveData streams of Response wrappers: one for syncing session progress and one for
 * saving it locally. Sync first emits the stored copy from the single scheduler, then uploads it
 * on the io scheduler and emits what the server returns. Concatenation keeps the local result
 * ahead of the server result. Save replaces the stored copy and emits the reloaded result. Every
 * subscription goes into one CompositeDisposable, which is cleared in onCleared.
 */
package app.solnefen.android.progressholder;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.solnefen.android.common.viewmodel.Response;
import app.solnefen.android.progressholder.model.SessionProgressHolder;
import app.solnefen.android.rx.SchedulersFacade;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;

public class ProgressHolderViewModel extends ViewModel {

    private final ProgressHolderUseCase progressHolderUseCase;
    private final SchedulersFacade schedulersFacade;

    /**
     * Clearing this in onCleared stops pending sync and save work from posting to LiveData after
     * the ViewModel is gone.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    ProgressHolderViewModel(ProgressHolderUseCase progressHolderUseCase, SchedulersFacade schedulersFacade) {
        this.schedulersFacade = schedulersFacade;
        this.progressHolderUseCase = progressHolderUseCase;
    }

    @Override
    protected void onCleared() {
        disposables.clear();
    }

    private final MutableLiveData<Response<SessionProgressHolder>> responseSyncProgressHolder = new MutableLiveData<>();


    public MutableLiveData<Response<SessionProgressHolder>> responseSyncProgressHolder() {
        return responseSyncProgressHolder;
    }

    public void syncUserProgressHolder(Long sessionId) {
        syncUserProgressHolder(progressHolderUseCase, sessionId);
    }

    private void syncUserProgressHolder(ProgressHolderUseCase progressHolderUseCase, Long sessionId) {
        // Emits nothing when the session has no stored progress, so the observer may get only the
        // server result.
        Observable<SessionProgressHolder> offlineObservable = Observable.create((ObservableOnSubscribe<SessionProgressHolder>) emitter -> {
            SessionProgressHolder offLineProgressHolder = progressHolderUseCase.loadOfflineProgressHolder(sessionId);
            if (offLineProgressHolder != null) {
                emitter.onNext(offLineProgressHolder);
            }
            emitter.onComplete();
        }).subscribeOn(schedulersFacade.single());

        // Uploads the local progress, or an empty holder when none is stored, and forwards
        // whatever the server returns, or the upload's error.
        Observable<SessionProgressHolder> onlineObservable = Observable.create((ObservableOnSubscribe<SessionProgressHolder>) emitter -> {
            // The progress is read again here rather than reusing the offline emission, because
            // the two observables run separately.
            SessionProgressHolder offLineProgressHolder = progressHolderUseCase.loadOfflineProgressHolder(sessionId);
            // Might get nulls
            progressHolderUseCase.saveProgressHolder(sessionId, offLineProgressHolder != null ? offLineProgressHolder : new SessionProgressHolder())
                    .subscribe(emitter::onNext, emitter::onError);
            // The repository Observable has no scheduler of its own, so it runs synchronously
            // inside subscribe and its value or error is delivered before this completion. After
            // an error, this call has no effect.
            emitter.onComplete();
        }).subscribeOn(schedulersFacade.io());

        // concat subscribes to the upload only after the offline read completes. With stored
        // progress and a 2xx reply, observers get two success values, local then server. The work
        // runs on the single and io threads, hence postValue.
        disposables.add(Observable.concat(offlineObservable, onlineObservable)
                .subscribeOn(schedulersFacade.ui()).subscribe(sessionProgressHolder ->
                        responseSyncProgressHolder.postValue(Response.success(sessionProgressHolder)), throwable ->
                        responseSyncProgressHolder.postValue(Response.error(throwable)))
        );
    }


    /**
     * Carries the result of offlineSaveOrUpdateProgressHolder: a success with the reloaded holder,
     * or an error from the DAO.
     */
    private final MutableLiveData<Response<SessionProgressHolder>> responseOfflineSaveOrUpdate = new MutableLiveData<>();

    public MutableLiveData<Response<SessionProgressHolder>> responseOfflineSaveOrUpdate() {
        return responseOfflineSaveOrUpdate;
    }

    public void offlineSaveOrUpdateProgressHolder(SessionProgressHolder sessionProgressHolder) {
        offlineSaveOrUpdateProgressHolder(progressHolderUseCase, sessionProgressHolder);
    }

    private void offlineSaveOrUpdateProgressHolder(ProgressHolderUseCase progressHolderUseCase, SessionProgressHolder sessionProgressHolder) {
        // Nothing is emitted if the reload after replacing finds no session row.
        Observable<SessionProgressHolder> offlineObservable = Observable.create((ObservableOnSubscribe<SessionProgressHolder>) emitter -> {
            SessionProgressHolder offLineProgressHolder = progressHolderUseCase.replaceOfflineProgressHolder(sessionProgressHolder);
            if (offLineProgressHolder != null) {
                emitter.onNext(offLineProgressHolder);
            }
            emitter.onComplete();
        }).subscribeOn(schedulersFacade.single());

        // postValue is used because emissions arrive on a background thread, not the UI thread.
        disposables.add(offlineObservable
                .subscribeOn(schedulersFacade.ui()).subscribe(greeting ->
                        responseOfflineSaveOrUpdate.postValue(Response.success(greeting)), throwable ->
                        responseOfflineSaveOrUpdate.postValue(Response.error(throwable)))
        );
    }


}

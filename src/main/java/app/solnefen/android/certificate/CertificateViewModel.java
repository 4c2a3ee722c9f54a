/*
 * Holds the certificate screen's state as a LiveData of Response values and loads it in two steps.
 * It first reads the locally cached certificate on the computation scheduler, then fetches the
 * server's on the io scheduler and saves that copy back to the cache. concat keeps this order, so
 * a cached value is posted before the remote one. The subscription is held in a
 * CompositeDisposable that onCleared clears.
 */
package app.solnefen.android.certificate;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.solnefen.android.common.viewmodel.Response;
import app.solnefen.android.rx.SchedulersFacade;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.CompositeDisposable;

public class CertificateViewModel extends ViewModel {
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final MutableLiveData<Response<Certificate>> response = new MutableLiveData<>();
    private final SchedulersFacade schedulersFacade;
    private final CertificateUseCase certificateUseCase;

    CertificateViewModel(CertificateUseCase certificateUseCase, SchedulersFacade schedulersFacade) {
        this.schedulersFacade = schedulersFacade;
        this.certificateUseCase = certificateUseCase;
    }

    @Override
    protected void onCleared() {
        disposables.clear();
    }

    MutableLiveData<Response<Certificate>> response() {
        return response;
    }

    /**
     * Entry point for the controller; it hands the injected use case to the private overload.
     */
    void loadCertificate(Integer courseId) {
        loadCertificate(certificateUseCase, courseId);
    }

    /**
     * Loading is set through doOnSubscribe on the ui scheduler, and later values are posted with
     * postValue because they arrive on other threads. An error from either source ends the stream
     * with an error Response, so a server failure after a cached value still posts that error.
     */
    private void loadCertificate(CertificateUseCase certificateUseCase, Integer courseId) {
        // Reads the cache off the main thread, because the DAO query blocks the thread that
        // subscribes.
        Observable<Certificate> local = Observable.create((ObservableEmitter<Certificate> emitter) -> {
            Certificate certificate = certificateUseCase.loadOfflineCertificate(courseId);
            // With no cached row nothing is emitted, and concat goes straight to the server.
            if (certificate != null)
                emitter.onNext(certificate);
            emitter.onComplete();
        })
                .subscribeOn(schedulersFacade.computation());
        // Each certificate fetched from the server is also cached locally
        Observable<Certificate> remote = certificateUseCase.loadCertificate(courseId)
                .map(certificate -> {
                    // The save runs as a separate subscription on the computation scheduler, and
                    // the certificate moves on without waiting for it.
                    Observable.create((ObservableEmitter<Void> emitter) -> {
                        certificateUseCase.saveCertificate(certificate);
                        emitter.onComplete();
                    })
                            .subscribeOn(schedulersFacade.computation())
                            .subscribe();
                    // Returns the same certificate, so this map only adds the save as a side
                    // effect.
                    return certificate;
                })
                .subscribeOn(schedulersFacade.io());
        // Cached certificate first, then the server's
        disposables.add(Observable.concat(local, remote)
                .doOnSubscribe(__ -> response.setValue(Response.loading()))
                .subscribeOn(schedulersFacade.ui())
                .subscribe(
                        certificate -> response.postValue(Response.success(certificate)),
                        throwable -> response.postValue(Response.error(throwable))));
    }
}

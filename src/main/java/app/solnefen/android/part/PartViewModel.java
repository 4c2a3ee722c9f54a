/*
 * Loads a session's parts for the UI. The cached list comes first, if there is one, then the list
 * from the server, which is also written back to the cache. Results go to a LiveData of Response
 * values: loading on subscribe, success for each emitted list, and error on failure. The
 * subscription is kept in a CompositeDisposable that onCleared clears.
 */
package app.solnefen.android.part;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.solnefen.android.common.viewmodel.Response;
import app.solnefen.android.rx.SchedulersFacade;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class PartViewModel extends ViewModel {
    private final SchedulersFacade schedulersFacade;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final MutableLiveData<Response<List<Part>>> response = new MutableLiveData<>();
    private final PartUseCase partUseCase;

    PartViewModel(PartUseCase partUseCase, SchedulersFacade schedulersFacade) {
        this.schedulersFacade = schedulersFacade;
        this.partUseCase = partUseCase;
    }

    @Override
    protected void onCleared() {
        disposables.clear();
    }

    MutableLiveData<Response<List<Part>>> response() {
        return response;
    }

    void loadPart(Integer sessionId) {
        loadParts(partUseCase, sessionId);
    }

    private void loadParts(PartUseCase partUseCase, Integer sessionId) {
        // The filter drops an empty cache, so when nothing is stored the first value after loading
        // comes from the network.
        Observable<ArrayList<Part>> loadOfflineParts = Observable.<ArrayList<Part>>create(subscriber -> {
            subscriber.onNext(partUseCase.loadOfflineParts(sessionId));
            subscriber.onComplete();
        }).filter(parts -> parts.size() > 0)
                .subscribeOn(schedulersFacade.computation());

        Observable<ArrayList<Part>> loadOnlineParts = partUseCase.loadParts(sessionId)
                .map(parts -> {
                    // The cache write is started on the computation scheduler without being
                    // awaited, so the list is passed on before saving ends.
                    Observable.<ArrayList<Part>>create(subscriber -> {
                        partUseCase.saveParts(sessionId, parts);
                        subscriber.onComplete();
                    }).subscribeOn(schedulersFacade.computation())
                            .subscribe();
                    return parts;
                }).subscribeOn(schedulersFacade.io());
        // concat subscribes to the network stream only after the offline one completes, so cached
        // parts, when present, reach the UI first. A later network error still posts error after
        // that success.
        disposables.add(Observable.concat(loadOfflineParts, loadOnlineParts)
                .doOnSubscribe(__ -> response.postValue(Response.<List<Part>>loading()))
                .subscribeOn(schedulersFacade.ui())
                .subscribe(
                        parts -> response.postValue(Response.success(parts)),
                        throwable -> response.postValue(Response.<List<Part>>error(throwable))
                ));
    }
}

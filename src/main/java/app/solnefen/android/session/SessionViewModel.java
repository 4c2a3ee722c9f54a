/*
 * Loads a topic's sessions for a screen, showing the cached copy first and then the server's
 * reply, and publishes each stage as a Response through one LiveData. The cache read, the network
 * load and the cache rewrite each run on their own scheduler.
 */
package app.solnefen.android.session;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.solnefen.android.common.viewmodel.Response;
import app.solnefen.android.rx.SchedulersFacade;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class SessionViewModel extends ViewModel {

    /**
     * Written only with postValue, since values arrive on worker threads and no observeOn switches
     * back.
     */
    private final MutableLiveData<Response<List<Session>>> response = new MutableLiveData<>();
    private final SessionUseCase sessionUseCase;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final SchedulersFacade schedulersFacade;

    SessionViewModel(SessionUseCase sessionUseCase, SchedulersFacade schedulersFacade) {
        this.schedulersFacade = schedulersFacade;
        this.sessionUseCase = sessionUseCase;
    }

    @Override
    protected void onCleared() {
        // Cancels the load chain. The separate save subscription is not held here, so it is not
        // cancelled.
        disposables.clear();
    }

    MutableLiveData<Response<List<Session>>> response() {
        return response;
    }

    void loadSessions(Integer topicId) {
        loadSessions(sessionUseCase, topicId);
    }

    private void loadSessions(SessionUseCase sessionUseCase, Integer topicId) {
        // Emits the cached list once. The filter drops an empty cache, so no empty success is
        // posted before the network answers.
        Observable<ArrayList<Session>> offlineObservable = Observable.<ArrayList<Session>>create(subscriber -> {
            ArrayList<Session> sessionList = sessionUseCase.loadOfflineSessions(topicId);
            subscriber.onNext(sessionList);
            subscriber.onComplete();
        })
                .filter(sessions -> sessions.size() > 0)
                .subscribeOn(schedulersFacade.computation());

        Observable<ArrayList<Session>> onlineObservable = sessionUseCase.loadSessions(topicId)
                .map((sessions) -> {
                    // The cache rewrite runs in its own subscription on the computation scheduler,
                    // so the list is passed on without waiting for the save.
                    Observable.create(subscriber -> {
                                sessionUseCase.saveSessions(topicId, sessions);
                                subscriber.onComplete();
                            }
                    ).subscribeOn(schedulersFacade.computation())
                            .subscribe();

                    return sessions;
                })
                .subscribeOn(schedulersFacade.io());

        // concat subscribes to the network load only after the cached part completes. For example,
        // 3 cached rows and 5 from the server post loading, success(3), success(5); a failed
        // request posts error after any cached success.
        disposables.add(Observable.concat(offlineObservable, onlineObservable)
                .subscribeOn(schedulersFacade.ui())
                .doOnSubscribe(__ -> response.postValue(Response.loading()))
                .subscribe((sessions) -> response.postValue(Response.success(sessions)),
                        throwable -> response.postValue(Response.error(throwable))));
    }
}

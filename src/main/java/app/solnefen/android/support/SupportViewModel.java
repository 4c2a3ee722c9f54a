/*
 * Sends support tickets and publishes each request's state as a Response in LiveData that the
 * controller observes. sendTicket subscribes to the use case's Observable off the main thread and
 * posts loading on subscribe. It then posts success with the parsed reply or error with the
 * throwable. Subscriptions are collected and cleared when the view model is cleared.
 */
package app.solnefen.android.support;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.solnefen.android.common.viewmodel.Response;
import app.solnefen.android.rx.SchedulersFacade;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

public class SupportViewModel extends ViewModel {
    private final SupportUseCase useCase;
    private final SchedulersFacade schedulersFacade;
    /**
     * Holds every in-flight ticket request so that onCleared can cancel them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final MutableLiveData<Response<FeedbackPostResponse>> response = new MutableLiveData<>();


    SupportViewModel(SupportUseCase useCase, SchedulersFacade schedulersFacade) {
        this.schedulersFacade = schedulersFacade;
        this.useCase = useCase;
    }

    @Override
    protected void onCleared() {
        disposables.clear();
    }

    MutableLiveData<Response<FeedbackPostResponse>> response() {
        return response;
    }

    void sendTicket(final FeedbackPost post) {
        sendTicket(useCase, post);
    }

    private void sendTicket(final SupportUseCase useCase, final FeedbackPost post) {
        // subscribeOn(io) runs the network call on the io scheduler and results switch to ui;
        // postValue still hands them to the main thread for observers.
        disposables.add(useCase
                .sendTicket(post)
                .map(feedbackPostResponse -> {
                    // The inner Observable completes at once on the computation scheduler; the map
                    // passes each response through unchanged.
                    Observable.<Void>create(emitter -> {
                        emitter.onComplete();
                    })
                            .subscribeOn(schedulersFacade.computation())
                            .subscribe();
                    return feedbackPostResponse;
                })
                .subscribeOn(schedulersFacade.io())
                .observeOn(schedulersFacade.ui())
                .doOnSubscribe(__ -> response.postValue(Response.loading()))
                .subscribe(postResponse -> response.postValue(Response.success(postResponse)),
                        throwable -> response.postValue(Response.error(throwable)))
        );
    }

}

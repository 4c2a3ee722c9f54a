/*
 * Exposes four network-backed actions to the UI and reports each one through its own LiveData as a
 * loading, success or error Response. Each action subscribes to an Rx chain from HomeUseCase and
 * adds the subscription to one CompositeDisposable, which is cleared when the ViewModel is
 * cleared. Values are sent with postValue, so they may arrive from any scheduler thread. A
 * successful home page load also starts a background save into the local tables without waiting
 * for it to finish.
 */
package app.solnefen.android.home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.solnefen.android.common.viewmodel.Response;
import app.solnefen.android.home.model.ConsumeGiftData;
import app.solnefen.android.home.model.HomePageInfo;
import app.solnefen.android.home.model.PublicContents;
import app.solnefen.android.home.model.Topic;
import app.solnefen.android.rx.SchedulersFacade;

import io.reactivex.Emitter;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

public class HomeViewModel extends ViewModel {

    private final HomeUseCase homeUseCase;
    private final SchedulersFacade schedulersFacade;

    /**
     * Holds every running subscription so onCleared can dispose of them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private final MutableLiveData<Response<HomePageInfo>>
            homePageInfoResponse = new MutableLiveData<>();
    private final MutableLiveData<Response<ConsumeGiftData>> consumeGiftResponse = new MutableLiveData<>();
    private final MutableLiveData<Response<PublicContents>> listCategoriesResponse = new MutableLiveData<>();
    private final MutableLiveData<Response<Boolean>> forceGoldResponse = new MutableLiveData<>();

    HomeViewModel(HomeUseCase homeUseCase, SchedulersFacade schedulersFacade) {
        this.schedulersFacade = schedulersFacade;
        this.homeUseCase = homeUseCase;
    }

    @Override
    protected void onCleared() {
        disposables.clear();
    }

    MutableLiveData<Response<HomePageInfo>> homePageInfoResponse() {
        return homePageInfoResponse;
    }

    MutableLiveData<Response<ConsumeGiftData>> consumeGiftResponse() {
        return consumeGiftResponse;
    }

    MutableLiveData<Response<PublicContents>> listCategoriesResponse() {
        return listCategoriesResponse;
    }

    MutableLiveData<Response<Boolean>> forceGoldResponse() {
        return forceGoldResponse;
    }

    void loadHomePageInfo() {
        loadHomePageInfo(homeUseCase);
    }

    void forceGold(String username) {
        forceGold(homeUseCase, username);
    }

    private void loadHomePageInfo(HomeUseCase homeUseCase) {
        // offline completes at once with no items, so concat moves straight on to reload and the
        // first value after loading comes from the network.
        Observable<HomePageInfo> offline = Observable.<HomePageInfo>create(emitter -> emitter.onComplete())
                .subscribeOn(schedulersFacade.computation());
        // Each network result passes through mapOnHomePageInfo, which starts the save and returns
        // the same object.
        final Observable<HomePageInfo> reload = homeUseCase.loadHomePageInfo().map(this::mapOnHomePageInfo)
                .subscribeOn(schedulersFacade.io()).doOnError(throwable -> {
                    // Matches the repository's "Invalid Token" error, which is raised when the
                    // server reports an error and sends no body. Every error, this one included,
                    // also reaches the error callback below.
                    if (throwable.getMessage().equals("Invalid Token")) {
                    homePageInfoResponse
                            .postValue(Response.error(throwable));
                }
                });

        // Loading is posted on subscribe, then success for each page emitted, or error if the
        // chain fails. If the repository completes without an item, loading stays the last value
        // posted.
        disposables.add(Observable.concat(offline, reload)
                .doOnSubscribe(__ -> homePageInfoResponse.postValue(Response.loading()))
                .subscribeOn(schedulersFacade.ui())
                .subscribe(greeting -> homePageInfoResponse.postValue(
                        Response.success(greeting)),
                        throwable -> homePageInfoResponse.postValue(
                                Response.error(throwable))));
    }

    private HomePageInfo mapOnHomePageInfo(HomePageInfo homePageInfo) {
        // The save runs on the computation scheduler while the page is returned at once, so the UI
        // can show data before the tables are written. A save error is only printed.
        Observable.create(subscriber -> {
            homeUseCase.saveHomePageInfo(homePageInfo);
            subscriber.onComplete();
        }).subscribeOn(schedulersFacade.computation()).subscribe(saved -> { }, Throwable::printStackTrace);
        return homePageInfo;
    }

    /**
     * Runs the DAO queries on the caller's thread and returns the topic directly instead of
     * through LiveData.
     */
    public Topic getTopic(int lastTopicId) {
        return homeUseCase.getTopicById(lastTopicId);
    }

    void consumeGift(String giftCode) {
        consumeGift(homeUseCase, giftCode);
    }

    void listCategories() {
        listCategories(homeUseCase);
    }

    /**
     * Work is subscribed on io and results are observed on ui. The map step returns each item
     * unchanged.
     */
    private void consumeGift(HomeUseCase homeUseCase, String giftCode) {
        disposables.add(homeUseCase.consumeGift(giftCode).map(item -> {
            Observable.create(Emitter::onComplete)
                    .subscribeOn(schedulersFacade.computation())
                    .subscribe();
            return item;
        })
        .subscribeOn(schedulersFacade.io())
        .observeOn(schedulersFacade.ui())
        .doOnSubscribe(__ -> consumeGiftResponse.postValue(Response.loading()))
        .subscribe(greeting -> consumeGiftResponse.postValue(
                Response.success(greeting)),
                throwable -> consumeGiftResponse.postValue(
                        Response.error(throwable))));
    }



    /**
     * Follows the same pattern as consumeGift. Because this repository stream completes after its
     * item, the subscription ends once success is posted.
     */
    private void listCategories(HomeUseCase useCase) {
        disposables.add(useCase.listCategories().map(item -> {
            Observable.create(Emitter::onComplete)
                    .subscribeOn(schedulersFacade.computation())
                    .subscribe();
            return item;
        })
        .subscribeOn(schedulersFacade.io())
        .observeOn(schedulersFacade.ui())
        .doOnSubscribe(__ -> listCategoriesResponse.postValue(Response.loading()))
        .subscribe(postResponse -> listCategoriesResponse.postValue(
                Response.success(postResponse)),
                throwable -> listCategoriesResponse.postValue(
                       Response.error(throwable))));
    }

    /**
     * The repository reports failed requests as false, so this LiveData usually gets
     * success(false) rather than an error when the request fails.
     */
    private void forceGold(HomeUseCase homeUseCase, String username) {
        disposables.add(homeUseCase.forceGold(username).map(item -> {
            Observable.create(Emitter::onComplete)
                    .subscribeOn(schedulersFacade.computation())
                    .subscribe();
            return item;
        })
        .subscribeOn(schedulersFacade.io())
        .observeOn(schedulersFacade.ui())
        .doOnSubscribe(__ -> forceGoldResponse.postValue(Response.loading()))
        .subscribe(greeting -> forceGoldResponse.postValue(
                Response.success(greeting)),
                throwable -> forceGoldResponse.postValue(
                       Response.error(throwable))));
    }
}

/*
 * Runs the pack-state use case calls off the main thread and publishes each call's progress into
 * its own LiveData as a loading, success or error Response. Each package-level trigger delegates
 * to a private method. That method subscribes on the io scheduler, observes on the ui scheduler,
 * and adds the subscription to one CompositeDisposable, which onCleared empties. Observers read
 * results through the accessor methods, which return the same mutable holders on every call.
 */
package app.solnefen.android.packstate;

import android.annotation.SuppressLint;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.solnefen.android.common.viewmodel.Response;
import app.solnefen.android.purchase.PurchaseItem;
import app.solnefen.android.rx.SchedulersFacade;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class PackStateViewModel extends ViewModel {
    private final SchedulersFacade schedulersFacade;
    private final PackStateUseCase packStateUseCase;
    /**
     * Holds every active request so that onCleared can dispose them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * There is one holder per request type, so results of different calls do not overwrite each
     * other, while repeated calls of the same type share a holder.
     */
    private final MutableLiveData<Response<PurchaseItem>> response = new MutableLiveData<>();
    private final MutableLiveData<Response<PackInfo>> packInfoResponse = new MutableLiveData<>();
    private final MutableLiveData<Response<List<PackInfo>>> allPackInfoResponse = new MutableLiveData<>();
    private final MutableLiveData<Response<Boolean>> forceGoldResponse = new MutableLiveData<>();
    private final MutableLiveData<Response<Integer>> getDiscountedResponse = new MutableLiveData<>();

    PackStateViewModel(PackStateUseCase packStateUseCase, SchedulersFacade schedulersFacade) {
        this.schedulersFacade = schedulersFacade;
        this.packStateUseCase = packStateUseCase;
    }

    @Override
    protected void onCleared() {
        // Disposing stops pending requests from posting into the LiveData holders once the view
        // model is cleared; clear also leaves the container usable.
        disposables.clear();
    }

    MutableLiveData<Response<PurchaseItem>> response() {
        return response;
    }

    MutableLiveData<Response<PackInfo>> packInfoResponse() {
        return packInfoResponse;
    }

    MutableLiveData<Response<List<PackInfo>>> allPackInfoResponse() {
        return allPackInfoResponse;
    }

    MutableLiveData<Response<Boolean>> forceGoldResponse() {
        return forceGoldResponse;
    }

    MutableLiveData<Response<Integer>> getDiscountedResponse() {
        return getDiscountedResponse;
    }

    void purchase(PurchaseItem purchaseItem, boolean force) {
        purchase(packStateUseCase, purchaseItem, force);
    }

    void packInfo() {
        packInfo(packStateUseCase);
    }

    void allPackInfo() {
        allPackInfo(packStateUseCase);
    }

    void forceGold(String username) {
        forceGold(packStateUseCase, username);
    }

    void getDiscounted(int price, String discountCode) {
        getDiscounted(packStateUseCase, price, discountCode);
    }

    @SuppressLint("CheckResult")
    private void purchase(PackStateUseCase packStateUseCase, PurchaseItem purchaseItem, boolean force) {
        // force passes through to the use case, which chooses between a session-only purchase and
        // the server call.
        disposables.add(packStateUseCase.purchase(purchaseItem, force)
                .map(purchaseItem1 -> {
                    // While passing the emitted item on unchanged, this step starts a separate
                    // task on the computation scheduler that marks the requested item, not the
                    // emitted one, as purchased.
                    Observable.create(e -> {
                        purchaseItem.setPurchased(true);
                        e.onComplete();
                    }).subscribeOn(schedulersFacade.computation()).subscribe();
                    return purchaseItem1;
                })
                .subscribeOn(schedulersFacade.io())
                .observeOn(schedulersFacade.ui())
                .doOnSubscribe(__ -> response.postValue(Response.loading()))
                .subscribe(
                        greeting -> response.postValue(Response.success(greeting)),
                        throwable -> response.postValue(Response.error(throwable)))
        );
    }

    @SuppressLint("CheckResult")
    private void packInfo(PackStateUseCase packStateUseCase) {
        // Follows the same pipeline as purchase, but feeds packInfoResponse.
        disposables.add(packStateUseCase.packInfo()
                .map(purchaseItem1 -> {
                    // The side task started in map only completes, and the value passes through
                    // unchanged.
                    Observable.create(e -> {
                        e.onComplete();
                    }).subscribeOn(schedulersFacade.computation()).subscribe();
                    return purchaseItem1;
                })
                .subscribeOn(schedulersFacade.io())
                .observeOn(schedulersFacade.ui())
                .doOnSubscribe(__ -> packInfoResponse.postValue(Response.loading()))
                .subscribe(
                        greeting -> packInfoResponse.postValue(Response.success(greeting)),
                        throwable -> packInfoResponse.postValue(Response.error(throwable)))
        );
    }

    @SuppressLint("CheckResult")
    private void allPackInfo(PackStateUseCase packStateUseCase) {
        // Follows the same pipeline, publishing the whole list of packs into allPackInfoResponse.
        disposables.add(packStateUseCase.allPackInfo()
                .map(purchaseItem1 -> {
                    Observable.create(e -> {
                        e.onComplete();
                    }).subscribeOn(schedulersFacade.computation()).subscribe();
                    return purchaseItem1;
                })
                .subscribeOn(schedulersFacade.io())
                .observeOn(schedulersFacade.ui())
                .doOnSubscribe(__ -> allPackInfoResponse.postValue(Response.loading()))
                .subscribe(
                        greeting -> allPackInfoResponse.postValue(Response.success(greeting)),
                        throwable -> allPackInfoResponse.postValue(Response.error(throwable)))
        );
    }

    @SuppressLint("CheckResult")
    private void forceGold(PackStateUseCase packStateUseCase, String username) {
        // Publishes the boolean answer for this username into forceGoldResponse; a backend failure
        // arrives as false rather than as an error.
        disposables.add(packStateUseCase.forceGold(username)
                .map(purchaseItem1 -> {
                    Observable.create(e -> {
                        e.onComplete();
                    }).subscribeOn(schedulersFacade.computation()).subscribe();
                    return purchaseItem1;
                })
                .subscribeOn(schedulersFacade.io())
                .observeOn(schedulersFacade.ui())
                .doOnSubscribe(__ -> forceGoldResponse.postValue(Response.loading()))
                .subscribe(
                        greeting -> forceGoldResponse.postValue(Response.success(greeting)),
                        throwable -> forceGoldResponse.postValue(Response.error(throwable)))
        );
    }
    @SuppressLint("CheckResult")
    private void getDiscounted(PackStateUseCase homeUseCase, int price, String discountCode) {
        // Publishes the discounted price returned for this price and code into
        // getDiscountedResponse.
        disposables.add(homeUseCase.getDiscounted(price, discountCode)
                .map(purchaseItem1 -> {
                    Observable.create(e -> {
                        e.onComplete();
                    }).subscribeOn(schedulersFacade.computation()).subscribe();
                    return purchaseItem1;
                })
                .subscribeOn(schedulersFacade.io())
                .observeOn(schedulersFacade.ui())
                .doOnSubscribe(__ -> getDiscountedResponse.postValue(Response.loading()))
                .subscribe(
                        greeting -> getDiscountedResponse.postValue(Response.success(greeting)),
                        throwable -> getDiscountedResponse.postValue(Response.error(throwable)))
        );
    }
}

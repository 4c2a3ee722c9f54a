/*
 * Exposes purchase checks, purchases and discount lookups to the UI as LiveData holding Response
 * values. Each call subscribes to a PurchaseUseCase stream on the io scheduler. It posts loading
 * on subscribe, then success or error to its own LiveData, and adds the subscription to one
 * CompositeDisposable that onCleared clears. For bought checks and purchases, each emitted result
 * is also saved through savePurchaseItem in a separate fire-and-forget stream on the computation
 * scheduler.
 */
package app.solnefen.android.purchase;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.solnefen.android.common.viewmodel.Response;
import app.solnefen.android.rx.SchedulersFacade;

import io.reactivex.Emitter;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

public class PurchaseViewModel extends ViewModel {

    private final CompositeDisposable disposables = new CompositeDisposable();
    private final SchedulersFacade schedulersFacade;
    private final MutableLiveData<Response<PurchaseItem>> response = new MutableLiveData<>();
    private final MutableLiveData<Response<AuthorityStatus>> boughtResponse = new MutableLiveData<>();
    private final MutableLiveData<Response<Integer>> getDiscountedResponse = new MutableLiveData<>();
    private final PurchaseUseCase purchaseUseCase;


    PurchaseViewModel(PurchaseUseCase purchaseUseCase, SchedulersFacade schedulersFacade) {
        this.schedulersFacade=schedulersFacade;
        this.purchaseUseCase=purchaseUseCase;

    }

    @Override
    protected void onCleared() {
        // Clearing disposes every pending call, so results that arrive after the view model is
        // cleared are not posted.
        disposables.clear();
    }

    MutableLiveData<Response<PurchaseItem>> response() {
        return response;
    }

    MutableLiveData<Response<AuthorityStatus>> boughtResponse() {
        return boughtResponse;
    }
    MutableLiveData<Response<Integer>> getDiscountedResponse() {
        return getDiscountedResponse;
    }

    void isBought(PurchaseItem purchaseItem,boolean local) {
        isBought(purchaseUseCase,purchaseItem,local);
    }

    void purchase(PurchaseItem purchaseItem,boolean force) {
        purchase(purchaseUseCase, purchaseItem,force);
    }

    private void isBought(PurchaseUseCase purchaseUseCase, PurchaseItem purchaseItem, boolean local) {
        // Copies the reported purchased flag onto the item and saves it. A false result stores
        // false for a topic but writes nothing for a course.
        disposables.add(purchaseUseCase.isBought(purchaseItem,local).map(item -> {
            Observable.create(e -> {
                purchaseItem.setPurchased(item.isPurchased());
                purchaseUseCase.savePurchaseItem(purchaseItem);
                e.onComplete();

            }).subscribeOn(schedulersFacade.computation()).subscribe();

            // The status is emitted unchanged; saving runs on its own subscription and does not
            // hold back the status.
            return item;
        }).subscribeOn(schedulersFacade.io())
                .doOnError(throwable -> boughtResponse.postValue(Response.error(throwable)))
                .observeOn(schedulersFacade.ui()).doOnSubscribe(subscription -> boughtResponse.postValue(Response.loading()))
                .subscribe(greeting -> boughtResponse.postValue(Response.success(greeting)),
                        throwable -> boughtResponse.postValue(Response.error(throwable))));

    }


    private void purchase(PurchaseUseCase purchaseUseCase, PurchaseItem purchaseItem, boolean force) {
        // Any emitted item is saved as purchased, which for a course also marks all of its levels
        // and topics. With force, this repeats the row write that purchase already made.
        disposables.add(purchaseUseCase.purchase(purchaseItem, force).map(item -> {
            Observable.create(e -> {

                purchaseItem.setPurchased(true);
                purchaseUseCase.savePurchaseItem(purchaseItem);
                e.onComplete();

            }).subscribeOn(schedulersFacade.computation()).subscribe();

            return item;
        }).subscribeOn(schedulersFacade.io())
                .observeOn(schedulersFacade.ui()).doOnSubscribe(subscription -> response.postValue(Response.loading()))
                .subscribe(greeting -> response.postValue(Response.success(greeting)),
                        throwable -> response.postValue(Response.error(throwable))));

    }
    void getDiscounted(int price, String discountCode) {
        getDiscounted(purchaseUseCase,price,discountCode);
    }

    /**
     * The map step only starts a stream that completes at once and returns the value unchanged, so
     * the posted result is the repository's discounted price.
     */
    private void getDiscounted(PurchaseUseCase homeUseCase, int price, String discountCode) {
        disposables.add(homeUseCase.getDiscounted(price,discountCode).map(item -> {
            Observable.create(Emitter::onComplete)
                    .subscribeOn(schedulersFacade.computation()).subscribe();

            return item;
        }).subscribeOn(schedulersFacade.io())
                .observeOn(schedulersFacade.ui()).doOnSubscribe(subscription -> getDiscountedResponse.postValue(Response.loading()))
                .subscribe(greeting -> getDiscountedResponse.postValue(Response.success(greeting)),
                        throwable -> getDiscountedResponse.postValue(Response.error(throwable))));

    }

}

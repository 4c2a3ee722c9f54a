/*
 * Sits between the view model and PackStateRepository and adds a session check before a purchase
 * reaches the server. With force set, purchase skips the network, records a full-pack purchase in
 * the session with its expiration, and echoes the item back. Otherwise it first reads the
 * session's pack state and calls the repository only when the pack is not already bought. The
 * remaining methods forward straight to the repository.
 */
package app.solnefen.android.packstate;

import app.solnefen.android.Application;
import app.solnefen.android.common.http.model.PackState;
import app.solnefen.android.purchase.ProductType;
import app.solnefen.android.purchase.PurchaseItem;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class PackStateUseCase {

    private final PackStateRepository packStateRepository;


    @Inject
    public PackStateUseCase(PackStateRepository packStateRepository) {
        this.packStateRepository = packStateRepository;
    }

    public Observable<PurchaseItem> purchase(PurchaseItem purchaseItem, boolean force) {
        if (force)
            return Observable.create(emitter -> {
                // Only FULL_PACK items change the stored pack state; items of other product types
                // are emitted without touching the session.
                if (purchaseItem.getProductType() == ProductType.FULL_PACK)
                    Application.getInstance().getSession().savePackState(PackState.bought, purchaseItem.getExpirationEpoch());
                emitter.onNext(purchaseItem);
            });
        return Observable.create(emitter -> {
            // checkLocalDB emits synchronously on the subscribing thread, so this branch runs
            // inside the outer create block on whatever scheduler the caller chose.
            checkLocalDB(purchaseItem).subscribe(isInLocal -> {
                if (isInLocal) {
                    //pack is bought
                    purchaseItem.setPurchased(true);
                    emitter.onNext(purchaseItem);
                } else {
                    //pack isn't bought
                    packStateRepository.purchase(purchaseItem).subscribe(emitter::onNext, emitter::onError, emitter::onComplete,
                            emitter::setDisposable);
                }
            });
        });
    }

    Observable<PackInfo> packInfo() {
        return packStateRepository.packInfo();
    }

    Observable<List<PackInfo>> allPackInfo() {
        return packStateRepository.allPackInfo();
    }

    Observable<Boolean> forceGold(String username) {
        return packStateRepository.forceGold(username);
    }

    /**
     * Answers from the session alone: it emits true only when the stored state equals
     * PackState.bought.
     */
    private Observable<Boolean> checkLocalDB(PurchaseItem purchaseItem) {
        return Observable.create(emitter -> {
            PackState packState = Application.getInstance().getSession().getPackState();
            emitter.onNext(packState == PackState.bought);
        });
    }

    public Observable<Integer> getDiscounted(int price, String discountCode) {
        return packStateRepository.getDiscounted(price, discountCode);
    }
}

/*
 * Wraps three authorized HTTP calls as RxJava Observables: posting a purchase, asking whether an
 * item is already bought, and asking for a discounted price. Each request runs only when its
 * Observable is subscribed, on whichever scheduler the subscriber chooses. One Gson instance
 * handles every request body and every reply. A reply counts as success only if it has a non-empty
 * body and a 2xx code. None of the emitters calls onComplete, so each Observable emits at most one
 * item and never completes.
 */
package app.solnefen.android.purchase;

import app.solnefen.android.common.http.ServiceCall;

import com.google.gson.Gson;

import io.reactivex.Observable;

import java.net.SocketTimeoutException;
import java.net.URLEncoder;

public class PurchaseRepository {

    ServiceCall serviceCall;
    private Gson gson = new Gson();

    public PurchaseRepository(ServiceCall serviceCall) {
        this.serviceCall = serviceCall;
    }

    Observable<PurchaseItem> purchase(PurchaseItem purchaseItem) {
        return Observable.create(
                emitter -> {

                    ServiceCall.Response response = serviceCall.authorizedPost(
                            "https://api.shop.example/api/v1.0/srp/purchase", gson.toJson(purchaseItem));
                    // A missing or empty body becomes a SocketTimeoutException error whatever the
                    // status code. A body with a non-2xx code is only printed, so the subscriber
                    // receives no item and no error.
                    if (response != null && response.getBody() != null && !response.getBody().isEmpty()) {
                        if (response.getCode() >= 200 && response.getCode() <= 299) {
                            emitter.onNext(gson.fromJson(response.getBody(), PurchaseItem.class));
                        } else {
                            System.out.println(response);
                        }
                    } else {
                        emitter.onError(new SocketTimeoutException());
                    }
                }
        );
    }

    Observable<AuthorityStatus> isBought(PurchaseItem purchaseItem) {
        return Observable.create(
                emitter -> {
                    ServiceCall.Response response = serviceCall.authorizedPost(
                            "https://api.shop.example/api/v1.0/srp/isBought", gson.toJson(new PurchaseItem(purchaseItem)));
                    if (response != null && response.getBody() != null && !response.getBody().isEmpty()) {
                        if (response.getCode() >= 200 && response.getCode() <= 299) {
                            emitter.onNext(gson.fromJson(response.getBody(), AuthorityStatus.class));
                        } else {
                            System.out.println(response);
                        }
                    } else {
                        // No usable reply here is reported as not bought rather than as an error.
                        emitter.onNext(new AuthorityStatus(false));
                    }
                }
        );
    }

    Observable<Integer> getDiscounted(int price, String discountCode) {
        return Observable.create(
                emitter -> {
                    // URLEncoder uses form encoding, so a space becomes a plus sign. For example,
                    // price 1000 with code "A B" requests price=1000&discountCode=A+B.
                    String encodedCode = discountCode == null ? null : URLEncoder.encode(discountCode, "UTF-8");
                    String s = "https://api.shop.example/api/v1.0/srp/getDiscounted?price=" + price + "&discountCode=" + encodedCode;
                    ServiceCall.Response response = serviceCall.authorizedGet(s);
                    if (response != null && response.getBody() != null && !response.getBody().isEmpty()) {
                        if (response.getCode() >= 200 && response.getCode() <= 299) {
                            // The body is read as a bare JSON number; for example, a body of 850
                            // emits 850.
                            emitter.onNext(gson.fromJson(response.getBody(), Integer.class));
                        } else {
                            System.out.println(response);
                        }
                    } else {
                        emitter.onNext(null);
                    }
                }
        );

    }
}

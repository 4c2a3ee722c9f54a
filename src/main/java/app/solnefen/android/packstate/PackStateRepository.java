/*
 * Talks to the payment backend over ServiceCall and turns each HTTP reply into a one-shot
 * Observable. Each method sends its request only when the Observable is subscribed. Each treats a
 * null reply or an empty body as a special case, and parses 2xx bodies with one shared Gson
 * instance. The purchase, pack info, all pack info and discount calls use the authorized client,
 * while forceGold uses a plain GET.
 */
package app.solnefen.android.packstate;

import app.solnefen.android.common.http.ServiceCall;
import app.solnefen.android.purchase.PurchaseItem;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.util.List;

import timber.log.Timber;

public class PackStateRepository {
    private Gson gson = new Gson();
    /**
     * The anonymous TypeToken subclass keeps the full generic type List<PackInfo> at runtime. Gson
     * needs this, because erasure alone would leave only a raw List.
     */
    private Type typeOfList = new TypeToken<List<PackInfo>>() {
    }.getType();

    ServiceCall serviceCall;

    public PackStateRepository(ServiceCall serviceCall) {
        this.serviceCall = serviceCall;
    }


    /**
     * Posts the item as JSON and, on a 2xx reply, emits the PurchaseItem parsed from the server's
     * body.
     */
    Observable<PurchaseItem> purchase(PurchaseItem purchaseItem) {
        return Observable.create(emitter -> {
            ServiceCall.Response response =
                    serviceCall.authorizedPost("https://api.example/api/v1.0/srp/purchase", gson.toJson(purchaseItem));
            // Here a missing reply or empty body is reported to the subscriber as a
            // SocketTimeoutException error rather than as an emitted value.
            if (response == null || response.getBody() == null || response.getBody().isEmpty())
                emitter.onError(new SocketTimeoutException());
            else {
                // Codes 200 to 299 inclusive count as success. For example, 201 with a body is
                // parsed, while 404 only prints the reply.
                if (response.getCode() >= 200 && response.getCode() <= 299)
                    emitter.onNext(gson.fromJson(response.getBody(), PurchaseItem.class));
                else {
                    System.out.println(response);
                }
            }
        });
    }


    /**
     * Fetches the current pack's info; on a 2xx reply it emits the body parsed as a single
     * PackInfo.
     */
    Observable<PackInfo> packInfo() {
        return Observable.create(emitter -> {
            ServiceCall.Response response =
                    serviceCall.authorizedGet("https://api.example/api/v1.0/srp/packInfo");
            if (response == null || response.getBody() == null || response.getBody().isEmpty())
                emitter.onNext(null);
            else {
                if (response.getCode() >= 200 && response.getCode() <= 299)
                    emitter.onNext(gson.fromJson(response.getBody(), PackInfo.class));
                else {
                    System.out.println(response);
                }
            }
        });
    }

    /**
     * Parses the body with typeOfList, so each element becomes a PackInfo rather than a generic
     * map.
     */
    Observable<List<PackInfo>> allPackInfo() {
        return Observable.create(emitter -> {
            ServiceCall.Response response =
                    serviceCall.authorizedGet("https://api.example/api/v1.0/srp/allPackInfo");
            if (response == null || response.getBody() == null || response.getBody().isEmpty())
                emitter.onNext(null);
            else {
                if (response.getCode() >= 200 && response.getCode() <= 299)
                    emitter.onNext(gson.fromJson(response.getBody(), typeOfList));
                else {
                    System.out.println(response);
                }
            }
        });
    }

    /**
     * Asks the payment service whether the user gets gold, using the unauthorized client.
     * String.valueOf turns a null username into the text "null", which is then UTF-8 URL-encoded
     * into the query.
     */
    Observable<Boolean> forceGold(String username) {
        return Observable.create(emitter -> {
            String s = "https://payments.example/payment-api/forceGold?username="
                    + URLEncoder.encode(String.valueOf(username), "UTF-8") + "&sellerApplicationId=1";
            ServiceCall.Response response =
                    serviceCall.get(s);
            // A missing body or a non-2xx code gives false instead of an error, so the view model
            // sees a plain negative answer.
            if (response == null || response.getBody() == null || response.getBody().isEmpty())
                emitter.onNext(false);
            else {
                if (response.getCode() >= 200 && response.getCode() <= 299)
                    emitter.onNext(gson.fromJson(response.getBody(), Boolean.class));
                else {
                    Timber.i("response code is %s", response.getCode());
                    emitter.onNext(false);
                }
            }
        });
    }

    /**
     * The price goes into the query as a plain decimal int and only the discount code is
     * URL-encoded. For example, price 5000 and code "A B" give price=5000&discountCode=A+B.
     */
    Observable<Integer> getDiscounted(int price, String discountCode) {
        return Observable.create(emitter -> {
            String s = "https://api.example/api/v1.0/srp/getDiscounted?price=" + price + "&discountCode="
                    + URLEncoder.encode(String.valueOf(discountCode), "UTF-8");
            ServiceCall.Response response =
                    serviceCall.authorizedGet(s);
            if (response == null || response.getBody() == null || response.getBody().isEmpty())
                emitter.onNext(null);
            else {
                if (response.getCode() >= 200 && response.getCode() <= 299)
                    emitter.onNext(gson.fromJson(response.getBody(), Integer.class));
                else {
                    System.out.println(response);
                }
            }
        });
    }
}

/*
 * Wraps four HTTP calls in RxJava Observables that make their blocking request only when
 * subscribed, and turns each text body into a model object with one shared Gson instance. Every
 * call treats a 200–299 status with a non-empty body as success. The calls differ on failure: home
 * info and gift report errors, categories reports errors too, and forceGold reports every failure
 * as false. Home info and gift use authorizedGet, while the other two use plain get.
 */
package app.solnefen.android.home;

import app.solnefen.android.common.http.ServiceCall;
import app.solnefen.android.home.model.ConsumeGiftData;
import app.solnefen.android.home.model.HomePageInfo;
import app.solnefen.android.home.model.PublicContents;

import com.google.gson.Gson;

import io.reactivex.Observable;

import java.net.SocketTimeoutException;

import timber.log.Timber;

public class HomeRepository {

    private final ServiceCall serviceCall;
    private final Gson gson = new Gson();

    public HomeRepository(ServiceCall serviceCall) {
        this.serviceCall = serviceCall;
    }

    public Observable<HomePageInfo> loadHomePageInfo() {
        return Observable.create(emitter -> {
            ServiceCall.Response response = serviceCall.authorizedGet("https://content.example/api/v1.0/srp/home");
            // A null response or an empty body is not treated as an HTTP error. It becomes an
            // "Invalid Token" error only when getServerError is non-zero, and otherwise the stream
            // completes with no item.
            if (response != null && response.getBody() != null && !response.getBody().isEmpty()) {
                // Example: code 500 with body "oops" emits the error "HTTP 500", and code 200 with
                // a JSON body emits the parsed HomePageInfo.
                if (response.getCode() >= 200 && response.getCode() <= 299) {
                    emitter.onNext(gson.fromJson(response.getBody(), HomePageInfo.class));
                } else {
                    emitter.onError(new Exception("HTTP " + response.getCode()));
                }
            } else {
                if (response != null && response.getServerError() != 0) {
                    emitter.onError(new Exception("Invalid Token"));
                }
            }
            emitter.onComplete();
        });
    }

    Observable<ConsumeGiftData> consumeGift(String code) {
        return Observable.create(emitter -> {
            ServiceCall.Response response = serviceCall.authorizedGet("https://content.example/api/v1.0/srp/consumeGift?giftCode=" + code);
            // A missing or empty body is reported as SocketTimeoutException, whatever the
            // underlying cause was.
            if (response != null && response.getBody() != null && !response.getBody().isEmpty() ) {
                if (response.getCode() >= 200 && response.getCode() <= 299)
                    emitter.onNext(gson.fromJson(response.getBody(), ConsumeGiftData.class));
                else
                    emitter.onError(new Exception("HTTP " + response.getCode()));
            } else
                emitter.onError(new SocketTimeoutException());
        });
    }

    Observable<Boolean> forceGold(String username) {
        return Observable.create(emitter -> {
            ServiceCall.Response response = serviceCall.get("https://wallet.example/payment-api/rest/v1/selling/user/forceGold?username=" + username + "&sellerApplicationId=1");
            // false is the value for every failure path, so subscribers get an error only if get
            // or the Gson parse throws, which Observable.create turns into onError.
            Boolean result = false;
            if (response != null && response.getBody() != null && !response.getBody().isEmpty() ) {
                // A 2xx body is parsed as a JSON boolean, so the body "true" emits true.
                if (response.getCode() >= 200 && response.getCode() <= 299)
                    emitter.onNext(gson.fromJson(response.getBody(), Boolean.class));
                else {
                    Timber.i("response code is %s", response.getCode());
                    emitter.onNext(result);
                }
            } else
                emitter.onNext(result);
        });
    }

    Observable<PublicContents> listCategories() {
        return Observable.create(emitter -> {
            ServiceCall.Response response = serviceCall.get("https://content.example/panel2/api/public/listCategories2");
            // The one call that completes after emitting its item; missing bodies become
            // SocketTimeoutException, as in consumeGift.
            if (response != null && response.getBody() != null && !response.getBody().isEmpty()) {
                if (response.getCode() >= 200 && response.getCode() <= 299) {
                    emitter.onNext(gson.fromJson(response.getBody(), PublicContents.class));
                    emitter.onComplete();
                } else {
                    emitter.onError(new Exception("HTTP " + response.getCode()));
                }
            } else {
                emitter.onError(new SocketTimeoutException());
            }
        });
    }
}

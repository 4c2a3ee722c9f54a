/*
 * Posts the name-registration request as JSON through ServiceCall inside a cold Observable, and
 * emits the parsed RegisterNameResponse when the body is non-empty and the code is 2xx. The two
 * kinds of failure are reported differently: a missing or empty body becomes a
 * SocketTimeoutException, while any other code becomes a plain Exception that names it. For
 * example, a 404 reply with a body yields the message HTTP 404.
 */
package app.solnefen.android.registerusername;

import app.solnefen.android.common.http.ServiceCall;

import com.google.gson.Gson;

import io.reactivex.Observable;

import java.net.SocketTimeoutException;

public class RegisterNameRepository {
    private Gson gson = new Gson();
    ServiceCall serviceCall;

    public RegisterNameRepository(ServiceCall serviceCall) {
        this.serviceCall = serviceCall;
    }

    Observable<RegisterNameResponse> registerUserName(RegisterNameRequest registerNameRequest) {
        return Observable
                .create(emitter -> {
                    final String apiUrl = "https://app-server.example/api/v1.0/srp/user/name/register";
                    ServiceCall.Response response = serviceCall.post(
                            apiUrl,
                            gson.toJson(registerNameRequest)
                    );
                    if (response == null || response.getBody() == null || response.getBody().isEmpty()) {
                        emitter.onError(new SocketTimeoutException());
                    } else if (response.getCode() >= 200 && response.getCode() <= 299) {
                        emitter.onNext(gson.fromJson(response.getBody(), RegisterNameResponse.class));
                    } else {
                        emitter.onError(new Exception("HTTP " + response.getCode()));
                    }
                    emitter.onComplete();
                });
    }
}

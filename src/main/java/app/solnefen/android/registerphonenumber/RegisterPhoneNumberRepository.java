/*
 * Wraps two blocking HTTP calls made through the shared ServiceCall in cold RxJava Observables:
 * one posts a JSON phone-number registration, and the other posts a form-encoded token
 * verification. Nothing runs until something subscribes, and each subscription sends the request
 * again. Each stream emits either one parsed response or an error, chosen by whether a response
 * came back, whether its body is empty, and its status code. The single Gson instance both
 * serializes requests and parses replies.
 */
package app.solnefen.android.registerphonenumber;

import app.solnefen.android.common.http.ServiceCall;
import app.solnefen.android.registerphonenumber.model.RegisterPhoneNumberRequest;
import app.solnefen.android.registerphonenumber.model.RegisterPhoneNumberResponse;
import app.solnefen.android.registerphonenumber.model.VerifyGoogleOAuthRequest;
import app.solnefen.android.verifyphonenumber.model.VerifyPhoneNumberResponse;

import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * Keeps no per-request state besides the reused Gson, so one instance can serve many concurrent
 * subscriptions.
 */
public class RegisterPhoneNumberRepository {
    private Gson gson = new Gson();
    ServiceCall serviceCall;

    public RegisterPhoneNumberRepository(ServiceCall serviceCall) {
        this.serviceCall = serviceCall;
    }

    /**
     * An empty or missing body or a non-2xx code ends the stream with a connection error, as
     * verifyGoogleOAuth reports a missing response.
     */
    Observable<RegisterPhoneNumberResponse> registerPhoneNumber(RegisterPhoneNumberRequest registerPhoneNumberRequest) {
        return Observable
                .create(emitter -> {
                    // post returns the finished response synchronously, so the thread that
                    // subscribes waits for the network; callers in this package subscribe on the
                    // io scheduler for that reason.
                    final String apiUrl = "https://app-server.example/api/v1.0/srp/user/phoneNumber/register";
                    ServiceCall.Response response = serviceCall.post(
                            apiUrl,
                            gson.toJson(registerPhoneNumberRequest)
                    );
                    if (response == null || response.getBody() == null || response.getBody().isEmpty()) {
                        emitter.onError(new Exception("خطای ارتباط با سرور"));
                    } else if (response.getCode() >= 200 && response.getCode() <= 299) {
                        emitter.onNext(gson.fromJson(response.getBody(), RegisterPhoneNumberResponse.class));
                    } else {
                        emitter.onError(new Exception("خطای ارتباط با سرور"));
                    }
                    // Completes after the value; after an error this does nothing, because the
                    // emitter has already terminated.
                    emitter.onComplete();
                });
    }

    /**
     * Sends a form-encoded token request; as in registerPhoneNumber, every failure here reaches
     * the subscriber as onError.
     */
    Observable<VerifyPhoneNumberResponse> verifyGoogleOAuth(VerifyGoogleOAuthRequest verifyGoogleOAuthRequest) {
        return Observable
                .create(emitter -> {
                    // grant_type is the only fixed field; the other five values are copied from
                    // the request unchanged.
                    final HashMap<String, String> verifyOAuthBodyParams = new HashMap<String, String>();
                    verifyOAuthBodyParams.put("google_token", verifyGoogleOAuthRequest.getGoogleToken());
                    verifyOAuthBodyParams.put("email", verifyGoogleOAuthRequest.getEmail());
                    verifyOAuthBodyParams.put("grant_type", "google_token_verification");
                    verifyOAuthBodyParams.put("scope", verifyGoogleOAuthRequest.getScope());
                    verifyOAuthBodyParams.put("client_id", verifyGoogleOAuthRequest.getClientId());
                    verifyOAuthBodyParams.put("client_secret", verifyGoogleOAuthRequest.getClientSecret());
                    final String apiUrl = "https://sso-server.example/auth-api/oauth/token";
                    ServiceCall.Response response = serviceCall.formUrlPost(
                            apiUrl,
                            verifyOAuthBodyParams
                    );
                    // Unlike registerPhoneNumber, a null response and a bad reply get different
                    // messages: a null response gets the connection-error text, while an empty
                    // body or a code outside 200..299 gets a separate message.
                    if (response == null) {
                        emitter.onError(new Exception("خطای ارتباط با سرور"));
                    } else if(response.getBody() == null || response.getBody().isEmpty() || response.getCode() < 200 || response.getCode() > 299) {
                        emitter.onError(new Exception("کد تایید نشد"));
                    }  else  {
                        // The reply is parsed into the verify-phone-number package's response
                        // type, so the token endpoint's JSON must match that model's fields.
                        emitter.onNext(gson.fromJson(response.getBody(), VerifyPhoneNumberResponse.class));
                    }
                    emitter.onComplete();
                });
    }
}

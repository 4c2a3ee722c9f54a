/*
 * Wraps three HTTP exchanges made through ServiceCall in cold RxJava Observables: a token request
 * that carries the SMS code, a re-post of the phone registration, and an authorized profile fetch.
 * Each Observable sends its request only when subscribed, on whatever thread the subscriber picks.
 * It turns a 2xx reply with a non-empty body into one Gson-parsed item, and turns any other
 * outcome into an error.
 */
package app.solnefen.android.verifyphonenumber;

import app.solnefen.android.common.http.ServiceCall;
import app.solnefen.android.profile.Profile;
import app.solnefen.android.registerphonenumber.model.RegisterPhoneNumberRequest;
import app.solnefen.android.registerphonenumber.model.RegisterPhoneNumberResponse;
import app.solnefen.android.verifyphonenumber.model.VerifyPhoneNumberRequest;
import app.solnefen.android.verifyphonenumber.model.VerifyPhoneNumberResponse;

import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;

public class VerifyPhoneNumberRepository {

    private Gson gson;

    private ServiceCall serviceCall;

    /**
     * One Gson instance serves all three calls. ServiceCall returns its Response directly, so each
     * request runs on the subscribing thread.
     */
    public VerifyPhoneNumberRepository(ServiceCall serviceCall) {
        this.gson = new Gson();
        this.serviceCall = serviceCall;
    }

    /**
     * Sends the code and phone number, plus the grant type, scope and client credentials taken
     * from the request, as a form-encoded POST to the token endpoint. The method is
     * package-private, so callers outside this package go through the use case.
     */
    Observable<VerifyPhoneNumberResponse> verifyPhoneNumber(VerifyPhoneNumberRequest verifyPhoneNumberRequest) {
        // Observable.create defers everything inside until subscription. Nothing is sent when this
        // method returns, and each new subscription sends its own request.
        return Observable.create(emitter -> {
            HashMap<String, String> postData = new HashMap<>();
            postData.put("verification_code", verifyPhoneNumberRequest.getVerificationCode());
            postData.put("phone_number", verifyPhoneNumberRequest.getPhoneNumber());
            // logout_others is always sent as the string true, whatever the request holds.
            postData.put("logout_others", "true");
            postData.put("grant_type", verifyPhoneNumberRequest.getGrantType());
            postData.put("scope", verifyPhoneNumberRequest.getScope());
            postData.put("client_id", verifyPhoneNumberRequest.getClientId());
            postData.put("client_secret", verifyPhoneNumberRequest.getClientSecret());

            final ServiceCall.Response response =
                    serviceCall.formUrlPost("https://sso.auth-service.example/auth-api/oauth/token", postData);

            // A null response gets the connection-error message. A response that has a null or
            // empty body, or a status outside 200..299, gets the other message. For example, a 401
            // with a JSON error body and a 204 with no body both fail as unverified, not as a
            // connection problem.
            if (response == null) {
                emitter.onError(new Exception("خطای ارتباط با سرور"));
            } else if (response.getBody() == null || response.getBody().isEmpty() ||
                    !(response.getCode() >= 200 && response.getCode() <= 299)) {
                emitter.onError(new Exception("کد تایید نشد"));
            } else {
                // Gson maps the body onto the response type. A malformed body throws, and
                // Observable.create routes an exception thrown from its lambda to onError.
                final VerifyPhoneNumberResponse verifyPhoneNumberResponse =
                        gson.fromJson(response.getBody(), VerifyPhoneNumberResponse.class);
                emitter.onNext(verifyPhoneNumberResponse);
            }
            // On the error paths the emitter is already disposed, so this completion only takes
            // effect after onNext. Subscribers see either one item and completion, or one error.
            emitter.onComplete();
        });
    }

    /**
     * Re-posts the registration request to ask for another SMS. Failures end the stream with the
     * connection error that verifyPhoneNumber reports for a missing response.
     */
    public Observable<RegisterPhoneNumberResponse> retrySendSms(RegisterPhoneNumberRequest request) {
        return Observable.create(emitter -> {

            // Gson serializes the whole request object as the POST body, unlike the form fields of
            // verifyPhoneNumber.
            final ServiceCall.Response response = serviceCall.post("https://api.app-backend.example/api/v1.0/srp/user/phoneNumber/register", gson.toJson(request));

            // Unlike verifyPhoneNumber, a missing body here gets the same error as a missing
            // response.
            if (response == null || response.getBody() == null || response.getBody().isEmpty()) {
                emitter.onError(new Exception("خطای ارتباط با سرور"));
            } else if (response.getCode() >= 200 && response.getCode() <= 299) {
                final RegisterPhoneNumberResponse registerPhoneNumberResponse = gson.fromJson(response.getBody(), RegisterPhoneNumberResponse.class);
                emitter.onNext(registerPhoneNumberResponse);
            } else {
                // A non-empty body with a status outside 200..299, such as a 500 with an error
                // page, ends with that same connection error.
                emitter.onError(new Exception("خطای ارتباط با سرور"));
            }

            emitter.onComplete();
        });
    }

    /**
     * The phone number is appended to the path as given, without encoding. As with retrySendSms,
     * failure ends the stream with the connection error.
     */
    public Observable<Profile> loadProfile(String phoneNumber) {
        return Observable.create(emitter -> {

            final String url = "https://api.app-backend.example/api/v1.0/srp/user/profile/" + phoneNumber;

            // Unlike the two POSTs, this request goes through authorizedGet.
            final ServiceCall.Response response = serviceCall.authorizedGet(url);

            if (response == null || response.getBody() == null || response.getBody().isEmpty()) {
                emitter.onError(new Exception("خطای ارتباط با سرور"));
            } else if (response.getCode() >= 200 && response.getCode() <= 299) {
                // A 2xx body that is not valid JSON for Profile throws inside the lambda and
                // reaches subscribers as an error.
                final Profile profile = gson.fromJson(response.getBody(), Profile.class);
                emitter.onNext(profile);
            } else {
                emitter.onError(new Exception("خطای ارتباط با سرور"));
            }

            emitter.onComplete();
        });
    }
}

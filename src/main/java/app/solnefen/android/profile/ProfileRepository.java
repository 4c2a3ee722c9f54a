package app.solnefen.android.profile;

import app.solnefen.android.common.http.ServiceCall;

import com.google.gson.Gson;

import io.reactivex.Observable;

import java.net.SocketTimeoutException;

public class ProfileRepository {

    ServiceCall serviceCall;
    private Gson gson = new Gson();

    public ProfileRepository(ServiceCall serviceCall){
        this.serviceCall = serviceCall;
    }

    /**
     * Cold Observable: the request runs again for every subscriber. It emits one Profile and
     * completes, or ends with an error for a missing or empty body (as a timeout) or a non-2xx
     * response.
     */
    public Observable<Profile> loadProfile(String userName){
        return Observable.create(emitter -> {
            String path = "https://learning-api.example/api/v1.0/srp/user/profile/"+userName;
            ServiceCall.Response response = serviceCall.authorizedGet(path);
            // A null response or an empty body is checked before parsing, so Gson is never handed
            // nothing.
            if (response != null && response.getBody() != null && !response.getBody().isEmpty()) {
                if (response.getCode() >= 200 && response.getCode() <= 299) {
                    emitter.onNext(gson.fromJson(response.getBody(), Profile.class));
                } else
                    emitter.onError(new Exception("HTTP " + response.getCode()));
            } else
                emitter.onError(new SocketTimeoutException());
            // After an error this does nothing, because the emitter has already terminated.
            emitter.onComplete();
        });
    }
}

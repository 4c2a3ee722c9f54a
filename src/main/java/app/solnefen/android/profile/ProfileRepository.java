/*
 * Fetches a user's profile over HTTP and wraps the result in an RxJava Observable, parsing the
 * JSON body into Profile with Gson.
 */
package app.solnefen.android.profile;

import app.solnefen.android.common.http.ServiceCall;

import com.google.gson.Gson;

import io.reactivex.Observable;

public class ProfileRepository {

    ServiceCall serviceCall;
    private Gson gson = new Gson();

    public ProfileRepository(ServiceCall serviceCall){
        this.serviceCall = serviceCall;
    }

    public Observable<Profile> loadProfile(String userName){
        // The request runs only when the Observable is subscribed, on the subscribing thread.
        // Exceptions from the call or from parsing reach subscribers through onError.
        return Observable.create(emitter -> {
            String path = "https://learning-api.example/api/v1.0/srp/user/profile/"+userName;
            ServiceCall.Response response = serviceCall.authorizedGet(path);
            // One Profile is emitted only for a non-empty body with a 2xx code. For example, a 404
            // with a body is printed and produces no item. Either way the stream then completes,
            // so a failed fetch looks like an empty result, not an error.
            if (response != null && response.getBody() != null && !response.getBody().isEmpty()) {
                if (response.getCode() >= 200 && response.getCode() <= 299) {
                    emitter.onNext(gson.fromJson(response.getBody(), Profile.class));
                } else
                    System.out.println(response);
            } else
                System.out.println(response);
            emitter.onComplete();
        });
    }
}

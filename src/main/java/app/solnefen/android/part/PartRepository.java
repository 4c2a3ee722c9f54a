/*
 * Fetches one session's parts from the backend with an authorized GET and turns the JSON array
 * body into Part objects with Gson. The work sits inside Observable.create, so no request is made
 * until something subscribes. The request then runs on whatever scheduler the subscription uses.
 */
package app.solnefen.android.part;

import app.solnefen.android.common.http.ServiceCall;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.ArrayList;

public class PartRepository {

    ServiceCall serviceCall;
    private Gson gson = new Gson();

    public PartRepository(ServiceCall serviceCall) {
        this.serviceCall = serviceCall;
    }

    /**
     * Emits at most one list: only on a 2xx reply with a non-empty body; otherwise the subscriber
     * gets an error.
     */
    Observable<ArrayList<Part>> loadParts(Integer sessionId) {
        return Observable.create(subscriber -> {
            // The id is appended to the path by string concatenation, so a null sessionId becomes
            // the text null.
            String url = "https://learning-backend.example/api/v1.0/srp/parts/" + sessionId;
            ServiceCall.Response response = serviceCall.authorizedGet(url);
            ArrayList<Part> partArrayList = null;
            if (response != null && response.getBody() != null && !response.getBody().isEmpty()
                    && response.getCode() >= 200 && response.getCode() <= 299) {
                partArrayList = gson.fromJson(
                        response.getBody(),
                        new TypeToken<ArrayList<Part>>() {
                        }.getType());
                subscriber.onNext(partArrayList);
            } else {
                subscriber.onError(new IOException("No parts in the server's reply"));
            }
            // After onError, the create emitter ignores this onComplete, so on failure the stream
            // ends with the error alone.
            subscriber.onComplete();
        });
    }
}

package app.solnefen.android.session;

import app.solnefen.android.common.http.ServiceCall;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * Fetches a topic's sessions over HTTP through ServiceCall and parses the JSON body with Gson.
 */
public class SessionRepository {
    private Gson gson = new Gson();
    ServiceCall serviceCall;

    public SessionRepository(ServiceCall serviceCall) {
        this.serviceCall = serviceCall;
    }

    /**
     * Emits at most one list and then completes. A null response, an empty body or a non-2xx code
     * emits nothing and completes without an error.
     */
    Observable<ArrayList<Session>> loadSessions(Integer topicId) {
        return Observable.create(emitter -> {
            String url = "https://sessions-api.example/api/v1.0/srp/sessions/"+topicId;
            ServiceCall.Response response = serviceCall.authorizedGet(url);
            if (response == null || response.getBody() == null || response.getBody().isEmpty()) {
                System.out.println(response);
            } else {
                // Only codes 200 to 299 are parsed. Any other code is printed and the stream
                // completes empty.
                if (response.getCode() >= 200 && response.getCode() <= 299) {
                    ArrayList<Session> topicsList = gson.fromJson(response.getBody(), new TypeToken<ArrayList<Session>>() {
                    }.getType());
                    emitter.onNext(topicsList);
                } else {
                    System.out.println(response);
                }
            }
            emitter.onComplete();
        });
    }
}

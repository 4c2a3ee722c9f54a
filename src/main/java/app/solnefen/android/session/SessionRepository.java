package app.solnefen.android.session;

import app.solnefen.android.common.http.ServiceCall;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.io.IOException;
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
     * is reported to the subscriber as an error.
     */
    Observable<ArrayList<Session>> loadSessions(Integer topicId) {
        return Observable.create(emitter -> {
            String url = "https://sessions-api.example/api/v1.0/srp/sessions/"+topicId;
            ServiceCall.Response response = serviceCall.authorizedGet(url);
            if (response == null || response.getBody() == null || response.getBody().isEmpty()) {
                emitter.onError(new IOException("No sessions in the server's reply"));
            } else {
                // Only codes 200 to 299 are parsed. Any other code is reported as an error.
                if (response.getCode() >= 200 && response.getCode() <= 299) {
                    ArrayList<Session> sessions = gson.fromJson(response.getBody(), new TypeToken<ArrayList<Session>>() {
                    }.getType());
                    emitter.onNext(sessions);
                } else {
                    emitter.onError(new IOException("Sessions not loaded"));
                }
            }
            emitter.onComplete();
        });
    }
}

package app.solnefen.android.support;

import app.solnefen.android.common.http.ServiceCall;

import com.google.gson.Gson;

import io.reactivex.Observable;

import java.net.SocketTimeoutException;

/**
 * Posts support tickets as JSON through an authorized call.
 */
public class SupportRepository {
    private ServiceCall serviceCall;
    private Gson gson = new Gson();


    public SupportRepository(ServiceCall serviceCall) {
        this.serviceCall = serviceCall;
    }

    /**
     * Emits one response or an error; no onComplete is ever sent.
     */
    Observable<FeedbackPostResponse> sendTicket(final FeedbackPost post) {
        return Observable.create(emitter -> {
            final ServiceCall.Response response = serviceCall.authorizedPost("https://api.example/auth-api/public/v1/support/send", gson.toJson(post));
            // A missing response or empty body is reported as a timeout.
            if (response != null && response.getBody() != null && !response.getBody().isEmpty()) {
                // Only 2xx codes are parsed; other codes with a body end the stream with an
                // error.
                if (response.getCode() >= 200 && response.getCode() <= 299) {
                    final FeedbackPostResponse feedbackPostResponse = gson.fromJson(response.getBody(), FeedbackPostResponse.class);
                    emitter.onNext(feedbackPostResponse);
                } else {
                    emitter.onError(new Exception("HTTP " + response.getCode()));
                }
            } else {
                emitter.onError(new SocketTimeoutException());
            }
        });
    }
}

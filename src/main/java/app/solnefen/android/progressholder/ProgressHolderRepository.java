/*
 * Uploads a session's progress holder as JSON through an authorized POST and wraps the reply in an
 * RxJava Observable whose work runs when it is subscribed. A 2xx reply with a non-empty body is
 * parsed and emitted; a missing reply or empty body shows a logged-out toast; any other status is
 * only printed.
 */
package app.solnefen.android.progressholder;

import android.os.Handler;
import android.os.Looper;

import app.solnefen.android.Application;
import app.solnefen.android.R;
import app.solnefen.android.common.http.ServiceCall;
import app.solnefen.android.progressholder.model.SessionProgressHolder;

import com.google.gson.Gson;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observable;

public class ProgressHolderRepository {

    private Gson gson = new Gson();

    ServiceCall serviceCall;

    public ProgressHolderRepository(ServiceCall serviceCall) {
        this.serviceCall = serviceCall;
    }

    public Observable<SessionProgressHolder> saveProgressHolder(Long sessionId, SessionProgressHolder sessionProgressHolder) {
        return Observable.create(emitter -> {
            String progressHolderUrl = "https://api.example/api/v1.0/srp/user/progress/" + sessionId;
            ServiceCall.Response response = serviceCall.authorizedPost(progressHolderUrl, gson.toJson(sessionProgressHolder));
            // A null reply, a null body and an empty body are all treated as a lost login, so a
            // 2xx reply with an empty body lands here rather than in the success branch.
            if (response == null || response.getBody() == null || response.getBody().isEmpty()) {
                System.out.println(response);
                // The create block runs on the subscriber's thread, so the toast is posted to the
                // main looper; 12000 is its duration in milliseconds.
                new Handler(Looper.getMainLooper()).post(() -> {
                    Toasty.error(Application.getInstance().getApplicationContext(),
                            Application.getInstance().getString(R.string.you_have_been_logged_out),
                            12000).show();
                });
            } else if (response.getCode() >= 200 && response.getCode() <= 299) {
                emitter.onNext(gson.fromJson(response.getBody(), SessionProgressHolder.class));
            } else {
                System.out.println(response);
            }
            // Every branch ends here, so failed uploads complete without a value instead of
            // signalling onError.
            emitter.onComplete();
        });
    }
}

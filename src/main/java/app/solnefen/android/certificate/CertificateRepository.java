/*
 * Fetches a course's certificate from the server as an Observable. On each subscription it makes
 * an authorized GET for the course id. It emits one Certificate parsed by Gson only when the body
 * is non-empty and the code is 2xx, so 200 or 299 emit but 300 does not. Any other response is
 * printed and the stream simply completes, so subscribers see neither a value nor an error.
 */
package app.solnefen.android.certificate;

import app.solnefen.android.common.http.ServiceCall;

import com.google.gson.Gson;

import io.reactivex.Observable;

public class CertificateRepository {
    ServiceCall serviceCall;
    private Gson gson = new Gson();

    public CertificateRepository(ServiceCall serviceCall) {
        this.serviceCall = serviceCall;
    }

    /**
     * An exception from the call or from parsing reaches subscribers as onError, because
     * Observable.create passes a throw from its body to the emitter.
     */
    Observable<Certificate> loadCertificate(Integer courseId) {
        return Observable.create(emitter -> {

            String URL = "https://api.learning-app.example/api/v1.0/srp/user/certificate/" + courseId;
            ServiceCall.Response response = serviceCall.authorizedGet(URL);
            if (response != null && response.getBody() != null && !response.getBody().isEmpty()) {
                if (response.getCode() >= 200 && response.getCode() <= 299) {
                    emitter.onNext(gson.fromJson(response.getBody(), Certificate.class));
                } else {
                    System.out.println(response);
                }
            } else {
                System.out.println(response);
            }
            emitter.onComplete();
        });
    }
}

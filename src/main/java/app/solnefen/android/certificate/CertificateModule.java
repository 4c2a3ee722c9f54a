/*
 * Dagger module for the certificate screen. The repository wraps the injected ServiceCall, the DAO
 * comes from the ApplicationDatabase, and the view model is built from the use case and the
 * schedulers facade. No method here is scoped, so every request calls the method again.
 */
package app.solnefen.android.certificate;

import app.solnefen.android.common.http.ServiceCall;
import app.solnefen.android.db.ApplicationDatabase;
import app.solnefen.android.rx.SchedulersFacade;

import dagger.Module;
import dagger.Provides;

@Module
public class CertificateModule {
    @Provides
    CertificateRepository provideCertificateRepository(ServiceCall serviceCall) {
        return new CertificateRepository(serviceCall);
    }

    @Provides
    CertificateDao provideCertificateDao(ApplicationDatabase applicationDatabase) {
        return applicationDatabase.certificateDao();
    }

    @Provides
    CertificateViewModel provideCertificateViewModel(CertificateUseCase certificateUseCase, SchedulersFacade schedulersFacade) {
        return new CertificateViewModel(certificateUseCase, schedulersFacade);
    }
}

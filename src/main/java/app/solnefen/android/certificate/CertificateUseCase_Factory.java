/*
 * Builds a new CertificateUseCase on every get, passing in the repository and the DAO taken from
 * their providers at that moment. The constructor and create only store the providers, so nothing
 * is built until get runs.
 */
package app.solnefen.android.certificate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CertificateUseCase_Factory implements Factory<CertificateUseCase> {
    private final Provider<CertificateRepository> certificateRepositoryProvider;

    private final Provider<CertificateDao> certificateDaoProvider;

    public CertificateUseCase_Factory(Provider<CertificateRepository> certificateRepositoryProvider,
                                      Provider<CertificateDao> certificateDaoProvider) {
        this.certificateRepositoryProvider = certificateRepositoryProvider;
        this.certificateDaoProvider = certificateDaoProvider;
    }

    @Override
    public CertificateUseCase get() {
        return new CertificateUseCase(certificateRepositoryProvider.get(), certificateDaoProvider.get());
    }

    public static CertificateUseCase_Factory create(Provider<CertificateRepository> certificateRepositoryProvider,
                                                    Provider<CertificateDao> certificateDaoProvider) {
        return new CertificateUseCase_Factory(certificateRepositoryProvider, certificateDaoProvider);
    }
}

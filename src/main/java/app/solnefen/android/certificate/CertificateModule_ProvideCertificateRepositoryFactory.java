/*
 * Supplies a CertificateRepository: each get takes a ServiceCall from its provider and passes it
 * to CertificateModule.provideCertificateRepository. Both get and the static proxy reject a null
 * result through checkNotNull, so the module method must never return null. The constructor and
 * create only store their arguments; nothing is resolved until get runs.
 */
package app.solnefen.android.certificate;

import app.solnefen.android.common.http.ServiceCall;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CertificateModule_ProvideCertificateRepositoryFactory implements Factory<CertificateRepository> {
    private final CertificateModule module;

    private final Provider<ServiceCall> serviceCallProvider;

    public CertificateModule_ProvideCertificateRepositoryFactory(CertificateModule module,
                                                                 Provider<ServiceCall> serviceCallProvider) {
        this.module = module;
        this.serviceCallProvider = serviceCallProvider;
    }

    @Override
    public CertificateRepository get() {
        return Preconditions.checkNotNull(module.provideCertificateRepository(serviceCallProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static CertificateModule_ProvideCertificateRepositoryFactory create(CertificateModule module,
                                                                               Provider<ServiceCall> serviceCallProvider) {
        return new CertificateModule_ProvideCertificateRepositoryFactory(module, serviceCallProvider);
    }

    public static CertificateRepository proxyProvideCertificateRepository(CertificateModule instance,
                                                                          ServiceCall serviceCall) {
        return Preconditions.checkNotNull(instance.provideCertificateRepository(serviceCall), "Cannot return null from a non-@Nullable @Provides method");
    }
}

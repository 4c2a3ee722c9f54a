/*
 * Supplies a CertificateDao: each get takes the database from its provider and passes it to
 * CertificateModule.provideCertificateDao. Both get and the static proxy reject a null result
 * through checkNotNull with the message shown, so the module method must never return null. The
 * constructor and create only store their arguments; nothing is resolved until get runs.
 */
package app.solnefen.android.certificate;

import app.solnefen.android.db.ApplicationDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CertificateModule_ProvideCertificateDaoFactory implements Factory<CertificateDao> {
    private final CertificateModule module;

    private final Provider<ApplicationDatabase> applicationDatabaseProvider;

    public CertificateModule_ProvideCertificateDaoFactory(CertificateModule module,
                                                          Provider<ApplicationDatabase> applicationDatabaseProvider) {
        this.module = module;
        this.applicationDatabaseProvider = applicationDatabaseProvider;
    }

    @Override
    public CertificateDao get() {
        return Preconditions.checkNotNull(module.provideCertificateDao(applicationDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static CertificateModule_ProvideCertificateDaoFactory create(CertificateModule module,
                                                                        Provider<ApplicationDatabase> applicationDatabaseProvider) {
        return new CertificateModule_ProvideCertificateDaoFactory(module, applicationDatabaseProvider);
    }

    public static CertificateDao proxyProvideCertificateDao(CertificateModule instance,
                                                            ApplicationDatabase applicationDatabase) {
        return Preconditions.checkNotNull(instance.provideCertificateDao(applicationDatabase), "Cannot return null from a non-@Nullable @Provides method");
    }
}

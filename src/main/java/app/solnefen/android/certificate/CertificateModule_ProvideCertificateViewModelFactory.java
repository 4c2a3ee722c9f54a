/*
 * Supplies a CertificateViewModel: each get asks the use case provider first, then the schedulers
 * facade provider, matching the module method's parameter order. It then calls
 * CertificateModule.provideCertificateViewModel with both values. Both get and the static proxy
 * reject a null result through checkNotNull, so the module method must never return null. The
 * constructor and create only store the module and the two providers; nothing is built until get
 * runs.
 */
package app.solnefen.android.certificate;

import app.solnefen.android.rx.SchedulersFacade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CertificateModule_ProvideCertificateViewModelFactory implements Factory<CertificateViewModel> {
    private final CertificateModule module;

    private final Provider<CertificateUseCase> certificateUseCaseProvider;

    private final Provider<SchedulersFacade> schedulersFacadeProvider;

    public CertificateModule_ProvideCertificateViewModelFactory(CertificateModule module,
                                                                Provider<CertificateUseCase> certificateUseCaseProvider,
                                                                Provider<SchedulersFacade> schedulersFacadeProvider) {
        this.module = module;
        this.certificateUseCaseProvider = certificateUseCaseProvider;
        this.schedulersFacadeProvider = schedulersFacadeProvider;
    }

    @Override
    public CertificateViewModel get() {
        return Preconditions.checkNotNull(module.provideCertificateViewModel(certificateUseCaseProvider.get(), schedulersFacadeProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static CertificateModule_ProvideCertificateViewModelFactory create(CertificateModule module,
                                                                              Provider<CertificateUseCase> certificateUseCaseProvider,
                                                                              Provider<SchedulersFacade> schedulersFacadeProvider) {
        return new CertificateModule_ProvideCertificateViewModelFactory(module, certificateUseCaseProvider, schedulersFacadeProvider);
    }

    public static CertificateViewModel proxyProvideCertificateViewModel(CertificateModule instance,
                                                                        CertificateUseCase certificateUseCase, SchedulersFacade schedulersFacade) {
        return Preconditions.checkNotNull(instance.provideCertificateViewModel(certificateUseCase, schedulersFacade), "Cannot return null from a non-@Nullable @Provides method");
    }
}

/*
 * Builds a SupportViewModel for injection from a SupportUseCase provider and a SchedulersFacade
 * provider through SupportModule.provideSupportViewModel, never returning null.
 */
package app.solnefen.android.support;

import app.solnefen.android.rx.SchedulersFacade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SupportModule_ProvideSupportViewModelFactory implements Factory<SupportViewModel> {
  private final SupportModule module;

  private final Provider<SupportUseCase> supportUseCaseProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public SupportModule_ProvideSupportViewModelFactory(SupportModule module,
      Provider<SupportUseCase> supportUseCaseProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.module = module;
    this.supportUseCaseProvider = supportUseCaseProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  /**
   * Each call fetches both dependencies and asks the module again, so this class keeps no
   * instance; a null from the module becomes a NullPointerException.
   */
  @Override
  public SupportViewModel get() {
    SupportViewModel provided = module.provideSupportViewModel(supportUseCaseProvider.get(), schedulersFacadeProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Only stores the module and providers; nothing is built until get.
   */
  public static SupportModule_ProvideSupportViewModelFactory create(SupportModule module,
      Provider<SupportUseCase> supportUseCaseProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new SupportModule_ProvideSupportViewModelFactory(module, supportUseCaseProvider, schedulersFacadeProvider);
  }

  /**
   * For callers holding the dependencies directly; Preconditions.checkNotNull applies the same
   * non-null rule as get.
   */
  public static SupportViewModel proxyProvideSupportViewModel(SupportModule instance,
      SupportUseCase supportUseCase, SchedulersFacade schedulersFacade) {
    return Preconditions.checkNotNull(instance.provideSupportViewModel(supportUseCase, schedulersFacade), "Cannot return null from a non-@Nullable @Provides method");
  }
}

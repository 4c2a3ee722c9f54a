package app.solnefen.android.support;

import app.solnefen.android.rx.SchedulersFacade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new SupportViewModel on each get(), resolving both dependencies
 * from their providers.
 */
public final class SupportModule_ProvideSupportViewModelFactory implements Factory<SupportViewModel> {
  private final SupportModule module;

  private final Provider<SupportUseCase> partUseCaseProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public SupportModule_ProvideSupportViewModelFactory(SupportModule module,
      Provider<SupportUseCase> partUseCaseProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.module = module;
    this.partUseCaseProvider = partUseCaseProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public SupportViewModel get() {
    SupportViewModel provided = module.provideSupportViewModel(partUseCaseProvider.get(), schedulersFacadeProvider.get());
    // A null from the module method fails here instead of reaching the controller.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static SupportModule_ProvideSupportViewModelFactory create(SupportModule module,
      Provider<SupportUseCase> partUseCaseProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new SupportModule_ProvideSupportViewModelFactory(module, partUseCaseProvider, schedulersFacadeProvider);
  }

  /**
   * Same null check as get(), for callers that already hold both dependencies.
   */
  public static SupportViewModel proxyProvideSupportViewModel(SupportModule instance,
      SupportUseCase partUseCase, SchedulersFacade schedulersFacade) {
    return Preconditions.checkNotNull(instance.provideSupportViewModel(partUseCase, schedulersFacade), "Cannot return null from a non-@Nullable @Provides method");
  }
}

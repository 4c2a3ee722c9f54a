/*
 * Dagger factory for PartViewModel. On every get(), it resolves a PartUseCase and a
 * SchedulersFacade from its two providers and passes both to PartModule.providePartViewModel,
 * throwing if the module returns null. create only wraps the constructor.
 * proxyProvidePartViewModel makes the same null-checked call with both dependencies supplied
 * directly.
 */
package app.solnefen.android.part;

import app.solnefen.android.rx.SchedulersFacade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PartModule_ProvidePartViewModelFactory implements Factory<PartViewModel> {
  private final PartModule module;

  private final Provider<PartUseCase> partUseCaseProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public PartModule_ProvidePartViewModelFactory(PartModule module,
      Provider<PartUseCase> partUseCaseProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.module = module;
    this.partUseCaseProvider = partUseCaseProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public PartViewModel get() {
    // Both providers are asked again on each call, so each get() builds a new view model around
    // whatever instances they hand back.
    return Preconditions.checkNotNull(module.providePartViewModel(partUseCaseProvider.get(), schedulersFacadeProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PartModule_ProvidePartViewModelFactory create(PartModule module,
      Provider<PartUseCase> partUseCaseProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new PartModule_ProvidePartViewModelFactory(module, partUseCaseProvider, schedulersFacadeProvider);
  }

  public static PartViewModel proxyProvidePartViewModel(PartModule instance, PartUseCase partUseCase,
      SchedulersFacade schedulersFacade) {
    return Preconditions.checkNotNull(instance.providePartViewModel(partUseCase, schedulersFacade), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Wraps providePackStateViewModel as a Factory. Each get call pulls a use case and a scheduler
 * facade from their providers and returns a fresh view model, and this class caches no instance.
 * create builds the factory for a component, and the static proxy calls the module directly with
 * ready arguments.
 */
package app.solnefen.android.packstate;

import app.solnefen.android.rx.SchedulersFacade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PackStateModule_ProvidePackStateViewModelFactory implements Factory<PackStateViewModel> {
  private final PackStateModule module;

  private final Provider<PackStateUseCase> packStateUseCaseProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public PackStateModule_ProvidePackStateViewModelFactory(PackStateModule module,
      Provider<PackStateUseCase> packStateUseCaseProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.module = module;
    this.packStateUseCaseProvider = packStateUseCaseProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public PackStateViewModel get() {
    // The providers are read left to right, use case before schedulers. A null result from the
    // module raises NullPointerException carrying the given message.
    return Preconditions.checkNotNull(module.providePackStateViewModel(packStateUseCaseProvider.get(), schedulersFacadeProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PackStateModule_ProvidePackStateViewModelFactory create(PackStateModule module,
      Provider<PackStateUseCase> packStateUseCaseProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new PackStateModule_ProvidePackStateViewModelFactory(module, packStateUseCaseProvider, schedulersFacadeProvider);
  }

  public static PackStateViewModel proxyProvidePackStateViewModel(PackStateModule instance,
      PackStateUseCase packStateUseCase, SchedulersFacade schedulersFacade) {
    // Applies the same null check as get, but skips the providers and uses the arguments as given.
    return Preconditions.checkNotNull(instance.providePackStateViewModel(packStateUseCase, schedulersFacade), "Cannot return null from a non-@Nullable @Provides method");
  }
}

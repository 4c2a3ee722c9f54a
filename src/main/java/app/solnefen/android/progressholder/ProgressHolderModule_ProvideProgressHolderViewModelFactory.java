/*
 * Provider for ProgressHolderViewModel that pulls a ProgressHolderUseCase and a SchedulersFacade
 * from their providers on each get() and passes both to the module's
 * provideProgressHolderViewModel. The create method only stores the module and both providers; no
 * dependency is resolved until get() runs. The static proxy method makes the module call and
 * checks its result for null.
 */
package app.solnefen.android.progressholder;

import app.solnefen.android.rx.SchedulersFacade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProgressHolderModule_ProvideProgressHolderViewModelFactory implements Factory<ProgressHolderViewModel> {
  private final ProgressHolderModule module;

  private final Provider<ProgressHolderUseCase> progressHolderUseCaseProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public ProgressHolderModule_ProvideProgressHolderViewModelFactory(ProgressHolderModule module,
      Provider<ProgressHolderUseCase> progressHolderUseCaseProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.module = module;
    this.progressHolderUseCaseProvider = progressHolderUseCaseProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public ProgressHolderViewModel get() {
    // Both providers are asked again on every call, in argument order: use case first, then
    // schedulers, and each call yields a new view model.
    return proxyProvideProgressHolderViewModel(module, progressHolderUseCaseProvider.get(), schedulersFacadeProvider.get());
  }

  public static ProgressHolderModule_ProvideProgressHolderViewModelFactory create(
      ProgressHolderModule module, Provider<ProgressHolderUseCase> progressHolderUseCaseProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new ProgressHolderModule_ProvideProgressHolderViewModelFactory(module, progressHolderUseCaseProvider, schedulersFacadeProvider);
  }

  public static ProgressHolderViewModel proxyProvideProgressHolderViewModel(
      ProgressHolderModule instance, ProgressHolderUseCase progressHolderUseCase,
      SchedulersFacade schedulersFacade) {
    // Throws NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(instance.provideProgressHolderViewModel(progressHolderUseCase, schedulersFacade), "Cannot return null from a non-@Nullable @Provides method");
  }
}

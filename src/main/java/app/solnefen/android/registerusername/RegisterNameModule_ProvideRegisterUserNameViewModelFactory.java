/*
 * Adapts the module's view-model method to Dagger's Factory: each get() takes a use case and a
 * schedulers facade from their providers, builds a RegisterNameViewModel through the module, and
 * rejects a null result. The static proxy applies the same null check when the caller supplies the
 * module and both dependencies directly. create just wraps the three arguments.
 */
package app.solnefen.android.registerusername;

import app.solnefen.android.rx.SchedulersFacade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterNameModule_ProvideRegisterUserNameViewModelFactory implements Factory<RegisterNameViewModel> {
  private final RegisterNameModule module;

  private final Provider<RegisterNameUseCase> registerNameUseCaseProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public RegisterNameModule_ProvideRegisterUserNameViewModelFactory(RegisterNameModule module,
      Provider<RegisterNameUseCase> registerNameUseCaseProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.module = module;
    this.registerNameUseCaseProvider = registerNameUseCaseProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public RegisterNameViewModel get() {
    // Each call returns a new view model built by its constructor, not one looked up in a
    // ViewModelStore, so two injections into controllers get separate instances with separate
    // LiveData.
    return Preconditions.checkNotNull(module.provideRegisterUserNameViewModel(registerNameUseCaseProvider.get(), schedulersFacadeProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RegisterNameModule_ProvideRegisterUserNameViewModelFactory create(
      RegisterNameModule module, Provider<RegisterNameUseCase> registerNameUseCaseProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new RegisterNameModule_ProvideRegisterUserNameViewModelFactory(module, registerNameUseCaseProvider, schedulersFacadeProvider);
  }

  public static RegisterNameViewModel proxyProvideRegisterUserNameViewModel(
      RegisterNameModule instance, RegisterNameUseCase registerNameUseCase,
      SchedulersFacade schedulersFacade) {
    return Preconditions.checkNotNull(instance.provideRegisterUserNameViewModel(registerNameUseCase, schedulersFacade), "Cannot return null from a non-@Nullable @Provides method");
  }
}

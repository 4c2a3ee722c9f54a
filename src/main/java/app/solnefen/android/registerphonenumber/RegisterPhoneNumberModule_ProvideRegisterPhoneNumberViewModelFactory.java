/*
 * Supplies RegisterPhoneNumberViewModel by passing a use case and a SchedulersFacade from their
 * providers to the module's provide method. Each get() pulls both dependencies again and builds a
 * new view model, so separate injections receive separate instances. A null from the module is
 * rejected by Preconditions.checkNotNull with the message shown, in get and in the static proxy
 * alike.
 */
package app.solnefen.android.registerphonenumber;

import app.solnefen.android.rx.SchedulersFacade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterPhoneNumberModule_ProvideRegisterPhoneNumberViewModelFactory implements Factory<RegisterPhoneNumberViewModel> {
  private final RegisterPhoneNumberModule module;

  private final Provider<RegisterPhoneNumberUseCase> registerPhoneNumberUseCaseProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public RegisterPhoneNumberModule_ProvideRegisterPhoneNumberViewModelFactory(
      RegisterPhoneNumberModule module,
      Provider<RegisterPhoneNumberUseCase> registerPhoneNumberUseCaseProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.module = module;
    this.registerPhoneNumberUseCaseProvider = registerPhoneNumberUseCaseProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public RegisterPhoneNumberViewModel get() {
    // The provider order must match the module method: use case first, scheduler facade second.
    return Preconditions.checkNotNull(
        module.provideRegisterPhoneNumberViewModel(registerPhoneNumberUseCaseProvider.get(), schedulersFacadeProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RegisterPhoneNumberModule_ProvideRegisterPhoneNumberViewModelFactory create(
      RegisterPhoneNumberModule module,
      Provider<RegisterPhoneNumberUseCase> registerPhoneNumberUseCaseProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new RegisterPhoneNumberModule_ProvideRegisterPhoneNumberViewModelFactory(module, registerPhoneNumberUseCaseProvider, schedulersFacadeProvider);
  }

  /**
   * Direct form for callers that already hold the module and both dependencies, skipping the
   * providers.
   */
  public static RegisterPhoneNumberViewModel proxyProvideRegisterPhoneNumberViewModel(
      RegisterPhoneNumberModule instance,
      RegisterPhoneNumberUseCase registerPhoneNumberUseCase,
      SchedulersFacade schedulersFacade) {
    return Preconditions.checkNotNull(
        instance.provideRegisterPhoneNumberViewModel(registerPhoneNumberUseCase, schedulersFacade),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

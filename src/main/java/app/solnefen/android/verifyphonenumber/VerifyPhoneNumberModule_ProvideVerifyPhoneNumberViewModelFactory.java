/*
 * Gives Dagger a VerifyPhoneNumberViewModel by calling the module's provide method with a use case
 * and a scheduler facade taken from their providers. get and the static proxy differ only in where
 * their arguments come from: get asks providers, the proxy takes ready instances. Both throw
 * NullPointerException with the message shown if the module returns null.
 */
package app.solnefen.android.verifyphonenumber;

import app.solnefen.android.rx.SchedulersFacade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VerifyPhoneNumberModule_ProvideVerifyPhoneNumberViewModelFactory implements Factory<VerifyPhoneNumberViewModel> {
  private final VerifyPhoneNumberModule module;

  private final Provider<VerifyPhoneNumberUseCase> verifyPhoneNumberUseCaseProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public VerifyPhoneNumberModule_ProvideVerifyPhoneNumberViewModelFactory(
      VerifyPhoneNumberModule module,
      Provider<VerifyPhoneNumberUseCase> verifyPhoneNumberUseCaseProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.module = module;
    this.verifyPhoneNumberUseCaseProvider = verifyPhoneNumberUseCaseProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public VerifyPhoneNumberViewModel get() {
    return Preconditions.checkNotNull(
        module.provideVerifyPhoneNumberViewModel(
            verifyPhoneNumberUseCaseProvider.get(), schedulersFacadeProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory method, so a component can build this factory from the module and its two
   * providers.
   */
  public static VerifyPhoneNumberModule_ProvideVerifyPhoneNumberViewModelFactory create(
      VerifyPhoneNumberModule module,
      Provider<VerifyPhoneNumberUseCase> verifyPhoneNumberUseCaseProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new VerifyPhoneNumberModule_ProvideVerifyPhoneNumberViewModelFactory(module, verifyPhoneNumberUseCaseProvider, schedulersFacadeProvider);
  }

  /**
   * Builds a view model from instances the caller already has, with the same null check as get.
   */
  public static VerifyPhoneNumberViewModel proxyProvideVerifyPhoneNumberViewModel(
      VerifyPhoneNumberModule instance, VerifyPhoneNumberUseCase useCase,
      SchedulersFacade schedulersFacade) {
    return Preconditions.checkNotNull(
        instance.provideVerifyPhoneNumberViewModel(useCase, schedulersFacade), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Implements Dagger's Factory for the phone-number use case. Each get() call asks the repository
 * provider for an instance and builds a new RegisterPhoneNumberUseCase around it, so no use case
 * is cached here. create is the static entry point that wraps a provider, and whether repositories
 * are shared depends on that provider.
 */
package app.solnefen.android.registerphonenumber;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterPhoneNumberUseCase_Factory implements Factory<RegisterPhoneNumberUseCase> {
  private final Provider<RegisterPhoneNumberRepository> registerPhoneNumberRepositoryProvider;

  public RegisterPhoneNumberUseCase_Factory(
      Provider<RegisterPhoneNumberRepository> registerPhoneNumberRepositoryProvider) {
    this.registerPhoneNumberRepositoryProvider = registerPhoneNumberRepositoryProvider;
  }

  @Override
  public RegisterPhoneNumberUseCase get() {
    return new RegisterPhoneNumberUseCase(registerPhoneNumberRepositoryProvider.get());
  }

  public static RegisterPhoneNumberUseCase_Factory create(
      Provider<RegisterPhoneNumberRepository> registerPhoneNumberRepositoryProvider) {
    return new RegisterPhoneNumberUseCase_Factory(registerPhoneNumberRepositoryProvider);
  }
}

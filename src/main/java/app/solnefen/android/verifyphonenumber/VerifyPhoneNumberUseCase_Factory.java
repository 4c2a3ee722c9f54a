/*
 * Builds a new VerifyPhoneNumberUseCase for Dagger on each get call, asking its Provider for the
 * repository at that moment. Whether use cases share one repository depends on how that Provider
 * is bound.
 */
package app.solnefen.android.verifyphonenumber;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class VerifyPhoneNumberUseCase_Factory
    implements Factory<VerifyPhoneNumberUseCase> {
  private final Provider<VerifyPhoneNumberRepository> verifyPhoneNumberRepositoryProvider;

  public VerifyPhoneNumberUseCase_Factory(
      Provider<VerifyPhoneNumberRepository> verifyPhoneNumberRepositoryProvider) {
    this.verifyPhoneNumberRepositoryProvider = verifyPhoneNumberRepositoryProvider;
  }

  @Override
  public VerifyPhoneNumberUseCase get() {
    return new VerifyPhoneNumberUseCase(verifyPhoneNumberRepositoryProvider.get());
  }

  /**
   * A static entry point that does the same as calling the constructor.
   */
  public static VerifyPhoneNumberUseCase_Factory create(
      Provider<VerifyPhoneNumberRepository> verifyPhoneNumberRepositoryProvider) {
    return new VerifyPhoneNumberUseCase_Factory(verifyPhoneNumberRepositoryProvider);
  }
}

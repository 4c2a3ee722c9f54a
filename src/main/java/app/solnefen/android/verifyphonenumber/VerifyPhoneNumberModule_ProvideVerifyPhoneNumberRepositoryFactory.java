/*
 * Gives Dagger a VerifyPhoneNumberRepository by calling the module's provide method with a
 * ServiceCall taken from its provider. Both get and the static proxy reject a null result by
 * throwing NullPointerException with the message shown, since the provide method is not marked
 * @Nullable.
 */
package app.solnefen.android.verifyphonenumber;

import app.solnefen.android.common.http.ServiceCall;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VerifyPhoneNumberModule_ProvideVerifyPhoneNumberRepositoryFactory implements Factory<VerifyPhoneNumberRepository> {
  private final VerifyPhoneNumberModule module;

  private final Provider<ServiceCall> serviceCallProvider;

  public VerifyPhoneNumberModule_ProvideVerifyPhoneNumberRepositoryFactory(
      VerifyPhoneNumberModule module, Provider<ServiceCall> serviceCallProvider) {
    this.module = module;
    this.serviceCallProvider = serviceCallProvider;
  }

  @Override
  public VerifyPhoneNumberRepository get() {
    return Preconditions.checkNotNull(
        module.provideVerifyPhoneNumberRepository(serviceCallProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory method, so a component can build this factory from the module and the
   * ServiceCall provider.
   */
  public static VerifyPhoneNumberModule_ProvideVerifyPhoneNumberRepositoryFactory create(
      VerifyPhoneNumberModule module, Provider<ServiceCall> serviceCallProvider) {
    return new VerifyPhoneNumberModule_ProvideVerifyPhoneNumberRepositoryFactory(module, serviceCallProvider);
  }

  /**
   * Takes the module and a ServiceCall directly, for callers that already hold instances rather
   * than providers.
   */
  public static VerifyPhoneNumberRepository proxyProvideVerifyPhoneNumberRepository(
      VerifyPhoneNumberModule instance, ServiceCall serviceCall) {
    return Preconditions.checkNotNull(
        instance.provideVerifyPhoneNumberRepository(serviceCall), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

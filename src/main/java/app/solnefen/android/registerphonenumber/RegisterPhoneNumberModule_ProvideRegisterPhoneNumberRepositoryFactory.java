/*
 * Supplies RegisterPhoneNumberRepository by calling the module's provide method with a ServiceCall
 * taken from its provider, once per get(). Both get and the static proxy reject a null result
 * through Preconditions.checkNotNull, which throws with the message shown because the provide
 * method is not marked @Nullable.
 */
package app.solnefen.android.registerphonenumber;

import app.solnefen.android.common.http.ServiceCall;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterPhoneNumberModule_ProvideRegisterPhoneNumberRepositoryFactory implements Factory<RegisterPhoneNumberRepository> {
  private final RegisterPhoneNumberModule module;

  private final Provider<ServiceCall> serviceCallProvider;

  public RegisterPhoneNumberModule_ProvideRegisterPhoneNumberRepositoryFactory(
      RegisterPhoneNumberModule module, Provider<ServiceCall> serviceCallProvider) {
    this.module = module;
    this.serviceCallProvider = serviceCallProvider;
  }

  @Override
  public RegisterPhoneNumberRepository get() {
    return Preconditions.checkNotNull(
        module.provideRegisterPhoneNumberRepository(serviceCallProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RegisterPhoneNumberModule_ProvideRegisterPhoneNumberRepositoryFactory create(
      RegisterPhoneNumberModule module, Provider<ServiceCall> serviceCallProvider) {
    return new RegisterPhoneNumberModule_ProvideRegisterPhoneNumberRepositoryFactory(module, serviceCallProvider);
  }

  /**
   * Makes the same checked call with a module instance and a ServiceCall passed in directly, with
   * no provider involved.
   */
  public static RegisterPhoneNumberRepository proxyProvideRegisterPhoneNumberRepository(
      RegisterPhoneNumberModule instance, ServiceCall serviceCall) {
    return Preconditions.checkNotNull(
        instance.provideRegisterPhoneNumberRepository(serviceCall),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

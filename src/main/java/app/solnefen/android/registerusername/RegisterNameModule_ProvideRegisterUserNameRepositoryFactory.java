/*
 * Adapts the module's repository method to Dagger's Factory: get() takes a ServiceCall from its
 * provider, calls the module, and fails with NullPointerException carrying the given message if
 * the module returns null. proxyProvideRegisterUserNameRepository applies the same null check for
 * a caller that already holds a module instance and a ServiceCall. create only wraps the two
 * arguments.
 */
package app.solnefen.android.registerusername;

import app.solnefen.android.common.http.ServiceCall;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterNameModule_ProvideRegisterUserNameRepositoryFactory implements Factory<RegisterNameRepository> {
  private final RegisterNameModule module;

  private final Provider<ServiceCall> serviceCallProvider;

  public RegisterNameModule_ProvideRegisterUserNameRepositoryFactory(RegisterNameModule module,
      Provider<ServiceCall> serviceCallProvider) {
    this.module = module;
    this.serviceCallProvider = serviceCallProvider;
  }

  @Override
  public RegisterNameRepository get() {
    // A new repository is built on each call, because neither this factory nor the module keeps
    // one.
    return Preconditions.checkNotNull(module.provideRegisterUserNameRepository(serviceCallProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RegisterNameModule_ProvideRegisterUserNameRepositoryFactory create(
      RegisterNameModule module, Provider<ServiceCall> serviceCallProvider) {
    return new RegisterNameModule_ProvideRegisterUserNameRepositoryFactory(module, serviceCallProvider);
  }

  public static RegisterNameRepository proxyProvideRegisterUserNameRepository(
      RegisterNameModule instance, ServiceCall serviceCall) {
    return Preconditions.checkNotNull(instance.provideRegisterUserNameRepository(serviceCall), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Wraps providePackStateRepository as a Factory: each get call fetches a ServiceCall from its
 * provider and returns a new repository from the module. The static proxy does the same with a
 * ServiceCall the caller already holds.
 */
package app.solnefen.android.packstate;

import app.solnefen.android.common.http.ServiceCall;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PackStateModule_ProvidePackStateRepositoryFactory implements Factory<PackStateRepository> {
  private final PackStateModule module;

  private final Provider<ServiceCall> serviceCallProvider;

  public PackStateModule_ProvidePackStateRepositoryFactory(PackStateModule module,
      Provider<ServiceCall> serviceCallProvider) {
    this.module = module;
    this.serviceCallProvider = serviceCallProvider;
  }

  @Override
  public PackStateRepository get() {
    // checkNotNull turns a null from the module into a NullPointerException with this message,
    // because the provides method is not marked nullable.
    return Preconditions.checkNotNull(module.providePackStateRepository(serviceCallProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PackStateModule_ProvidePackStateRepositoryFactory create(PackStateModule module,
      Provider<ServiceCall> serviceCallProvider) {
    return new PackStateModule_ProvidePackStateRepositoryFactory(module, serviceCallProvider);
  }

  public static PackStateRepository proxyProvidePackStateRepository(PackStateModule instance,
      ServiceCall serviceCall) {
    return Preconditions.checkNotNull(instance.providePackStateRepository(serviceCall), "Cannot return null from a non-@Nullable @Provides method");
  }
}

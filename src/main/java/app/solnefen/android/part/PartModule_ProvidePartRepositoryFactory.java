/*
 * Dagger factory for PartRepository. On every get(), it pulls a ServiceCall from its provider and
 * hands it to PartModule.providePartRepository, throwing if the module returns null. create only
 * wraps the constructor. proxyProvidePartRepository makes the same null-checked call with a
 * ServiceCall supplied directly, bypassing the provider.
 */
package app.solnefen.android.part;

import app.solnefen.android.common.http.ServiceCall;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PartModule_ProvidePartRepositoryFactory implements Factory<PartRepository> {
  private final PartModule module;

  private final Provider<ServiceCall> serviceCallProvider;

  public PartModule_ProvidePartRepositoryFactory(PartModule module,
      Provider<ServiceCall> serviceCallProvider) {
    this.module = module;
    this.serviceCallProvider = serviceCallProvider;
  }

  @Override
  public PartRepository get() {
    return Preconditions.checkNotNull(module.providePartRepository(serviceCallProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PartModule_ProvidePartRepositoryFactory create(PartModule module,
      Provider<ServiceCall> serviceCallProvider) {
    return new PartModule_ProvidePartRepositoryFactory(module, serviceCallProvider);
  }

  public static PartRepository proxyProvidePartRepository(PartModule instance,
      ServiceCall serviceCall) {
    return Preconditions.checkNotNull(instance.providePartRepository(serviceCall), "Cannot return null from a non-@Nullable @Provides method");
  }
}

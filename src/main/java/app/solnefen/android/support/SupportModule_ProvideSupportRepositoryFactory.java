/*
 * Builds a SupportRepository for injection by fetching a ServiceCall from its provider and calling
 * SupportModule.provideSupportRepository, refusing a null result.
 */
package app.solnefen.android.support;

import app.solnefen.android.common.http.ServiceCall;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SupportModule_ProvideSupportRepositoryFactory implements Factory<SupportRepository> {
  private final SupportModule module;

  private final Provider<ServiceCall> serviceCallProvider;

  public SupportModule_ProvideSupportRepositoryFactory(SupportModule module,
      Provider<ServiceCall> serviceCallProvider) {
    this.module = module;
    this.serviceCallProvider = serviceCallProvider;
  }

  /**
   * Calls the module on every get, so each call builds a new repository with a freshly fetched
   * ServiceCall; a null result throws NullPointerException.
   */
  @Override
  public SupportRepository get() {
    SupportRepository provided = module.provideSupportRepository(serviceCallProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static SupportModule_ProvideSupportRepositoryFactory create(SupportModule module,
      Provider<ServiceCall> serviceCallProvider) {
    return new SupportModule_ProvideSupportRepositoryFactory(module, serviceCallProvider);
  }

  /**
   * Applies the same null rule as get, for callers that already hold the ServiceCall.
   */
  public static SupportRepository proxyProvideSupportRepository(SupportModule instance,
      ServiceCall serviceCall) {
    return Preconditions.checkNotNull(instance.provideSupportRepository(serviceCall), "Cannot return null from a non-@Nullable @Provides method");
  }
}

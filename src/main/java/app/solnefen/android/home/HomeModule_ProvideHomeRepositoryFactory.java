/*
 * Supplies HomeRepository by resolving a ServiceCall from its provider on each get and handing it
 * to HomeModule.provideHomeRepository. Since that method builds with new, each get returns a
 * separate repository. create and proxyProvideHomeRepository give the construction and direct-call
 * forms.
 */
package app.solnefen.android.home;

import app.solnefen.android.common.http.ServiceCall;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideHomeRepositoryFactory implements Factory<HomeRepository> {
  private final HomeModule module;

  private final Provider<ServiceCall> serviceCallProvider;

  public HomeModule_ProvideHomeRepositoryFactory(HomeModule module,
      Provider<ServiceCall> serviceCallProvider) {
    this.module = module;
    this.serviceCallProvider = serviceCallProvider;
  }

  @Override
  public HomeRepository get() {
    // checkNotNull guards the result and throws NullPointerException with the quoted text if it is
    // null.
    return Preconditions.checkNotNull(
        module.provideHomeRepository(serviceCallProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HomeModule_ProvideHomeRepositoryFactory create(HomeModule module,
      Provider<ServiceCall> serviceCallProvider) {
    return new HomeModule_ProvideHomeRepositoryFactory(module, serviceCallProvider);
  }

  /**
   * Direct call with a ServiceCall already in hand; the provider field is not used.
   */
  public static HomeRepository proxyProvideHomeRepository(HomeModule instance,
      ServiceCall serviceCall) {
    return Preconditions.checkNotNull(
        instance.provideHomeRepository(serviceCall), "Cannot return null from a non-@Nullable @Provides method");
  }
}

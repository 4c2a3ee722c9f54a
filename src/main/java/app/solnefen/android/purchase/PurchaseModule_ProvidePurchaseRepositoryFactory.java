/*
 * Dagger factory that produces PurchaseRepository by calling
 * PurchaseModule.providePurchaseRepository. get() resolves the ServiceCall provider on each call,
 * so every get yields a new repository. create() only stores the module and provider. The static
 * proxy method makes the same checked call with a ServiceCall the caller already has.
 */
package app.solnefen.android.purchase;

import app.solnefen.android.common.http.ServiceCall;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PurchaseModule_ProvidePurchaseRepositoryFactory implements Factory<PurchaseRepository> {
  private final PurchaseModule module;

  private final Provider<ServiceCall> serviceCallProvider;

  public PurchaseModule_ProvidePurchaseRepositoryFactory(PurchaseModule module,
      Provider<ServiceCall> serviceCallProvider) {
    this.module = module;
    this.serviceCallProvider = serviceCallProvider;
  }

  @Override
  public PurchaseRepository get() {
    // A null from the module is turned into a NullPointerException carrying the message shown,
    // instead of being handed to the injection site.
    return Preconditions.checkNotNull(
        module.providePurchaseRepository(serviceCallProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PurchaseModule_ProvidePurchaseRepositoryFactory create(PurchaseModule module,
      Provider<ServiceCall> serviceCallProvider) {
    return new PurchaseModule_ProvidePurchaseRepositoryFactory(module, serviceCallProvider);
  }

  public static PurchaseRepository proxyProvidePurchaseRepository(PurchaseModule instance,
      ServiceCall serviceCall) {
    return Preconditions.checkNotNull(
        instance.providePurchaseRepository(serviceCall), "Cannot return null from a non-@Nullable @Provides method");
  }
}

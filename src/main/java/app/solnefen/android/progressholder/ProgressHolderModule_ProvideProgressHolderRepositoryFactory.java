/*
 * Provider for ProgressHolderRepository that takes a ServiceCall from its own provider on each
 * get() and passes it to the module's provideProgressHolderRepository. The static proxy method
 * makes that call and rejects a null result, so every path through this factory gets a non-null
 * repository.
 */
package app.solnefen.android.progressholder;

import app.solnefen.android.common.http.ServiceCall;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProgressHolderModule_ProvideProgressHolderRepositoryFactory implements Factory<ProgressHolderRepository> {
  private final ProgressHolderModule module;

  private final Provider<ServiceCall> serviceCallProvider;

  public ProgressHolderModule_ProvideProgressHolderRepositoryFactory(ProgressHolderModule module,
      Provider<ServiceCall> serviceCallProvider) {
    this.module = module;
    this.serviceCallProvider = serviceCallProvider;
  }

  @Override
  public ProgressHolderRepository get() {
    // Each call builds a new repository, asking the ServiceCall provider again.
    return proxyProvideProgressHolderRepository(module, serviceCallProvider.get());
  }

  public static ProgressHolderModule_ProvideProgressHolderRepositoryFactory create(
      ProgressHolderModule module, Provider<ServiceCall> serviceCallProvider) {
    return new ProgressHolderModule_ProvideProgressHolderRepositoryFactory(module, serviceCallProvider);
  }

  public static ProgressHolderRepository proxyProvideProgressHolderRepository(
      ProgressHolderModule instance, ServiceCall serviceCall) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideProgressHolderRepository(serviceCall), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Dagger factory that produces PurchaseViewModel by calling
 * PurchaseModule.providePurchaseViewModel. get() resolves the use-case and schedulers providers in
 * that order on each call, so every get builds a new view model. create() only stores the module
 * and the two providers. proxyProvidePurchaseViewModel makes the same checked call when both
 * dependencies are already resolved.
 */
package app.solnefen.android.purchase;

import app.solnefen.android.rx.SchedulersFacade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PurchaseModule_ProvidePurchaseViewModelFactory implements Factory<PurchaseViewModel> {
  private final PurchaseModule module;

  private final Provider<PurchaseUseCase> purchaseUseCaseProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public PurchaseModule_ProvidePurchaseViewModelFactory(PurchaseModule module,
      Provider<PurchaseUseCase> purchaseUseCaseProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.module = module;
    this.purchaseUseCaseProvider = purchaseUseCaseProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public PurchaseViewModel get() {
    // If the module returns null, checkNotNull throws a NullPointerException with the message
    // shown rather than injecting null.
    return Preconditions.checkNotNull(
        module.providePurchaseViewModel(purchaseUseCaseProvider.get(), schedulersFacadeProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PurchaseModule_ProvidePurchaseViewModelFactory create(PurchaseModule module,
      Provider<PurchaseUseCase> purchaseUseCaseProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new PurchaseModule_ProvidePurchaseViewModelFactory(module, purchaseUseCaseProvider, schedulersFacadeProvider);
  }

  /**
   * Lets generated component code call the module directly with dependencies it already resolved,
   * skipping the providers.
   */
  public static PurchaseViewModel proxyProvidePurchaseViewModel(PurchaseModule instance,
      PurchaseUseCase purchaseUseCase, SchedulersFacade schedulersFacade) {
    return Preconditions.checkNotNull(
        instance.providePurchaseViewModel(purchaseUseCase, schedulersFacade), "Cannot return null from a non-@Nullable @Provides method");
  }
}

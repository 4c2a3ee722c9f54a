/*
 * Dagger members injector for PurchaseController. It fills the progress holder view model through
 * the base class injector, then the purchase view model directly, taking each from its provider at
 * injection time.
 */
package app.solnefen.android.purchase;

import app.solnefen.android.common.controller.ButterKnifeController_MembersInjector;
import app.solnefen.android.progressholder.ProgressHolderViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseController_MembersInjector implements MembersInjector<PurchaseController> {
  private final Provider<ProgressHolderViewModel> progressHolderViewModelProvider;

  private final Provider<PurchaseViewModel> viewModelProvider;

  public PurchaseController_MembersInjector(
      Provider<ProgressHolderViewModel> progressHolderViewModelProvider,
      Provider<PurchaseViewModel> viewModelProvider) {
    this.progressHolderViewModelProvider = progressHolderViewModelProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PurchaseController> create(
      Provider<ProgressHolderViewModel> progressHolderViewModelProvider,
      Provider<PurchaseViewModel> viewModelProvider) {
    return new PurchaseController_MembersInjector(progressHolderViewModelProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(PurchaseController instance) {
    // Base class fields are injected before this class's own field.
    ButterKnifeController_MembersInjector.injectProgressHolderViewModel(instance, progressHolderViewModelProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Takes Object and casts it, so passing anything other than a PurchaseViewModel throws
   * ClassCastException.
   */
  public static void injectViewModel(PurchaseController instance, Object viewModel) {
    instance.viewModel = (PurchaseViewModel) viewModel;
  }
}

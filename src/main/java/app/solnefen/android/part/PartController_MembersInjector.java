/*
 * Fills the two injected view model fields of a PartController from Dagger providers.
 * injectMembers first sets the progressHolderViewModel handled by
 * ButterKnifeController_MembersInjector, then viewModel, then PartController's own
 * progressHolderViewModel. Each call to a provider's get is separate, so whether both progress
 * fields hold one instance depends on that provider's scope.
 */
package app.solnefen.android.part;

import app.solnefen.android.common.controller.ButterKnifeController_MembersInjector;
import app.solnefen.android.progressholder.ProgressHolderViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PartController_MembersInjector implements MembersInjector<PartController> {
  private final Provider<ProgressHolderViewModel> progressHolderViewModelProvider;

  private final Provider<PartViewModel> viewModelProvider;

  public PartController_MembersInjector(
      Provider<ProgressHolderViewModel> progressHolderViewModelProvider,
      Provider<PartViewModel> viewModelProvider) {
    this.progressHolderViewModelProvider = progressHolderViewModelProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PartController> create(
      Provider<ProgressHolderViewModel> progressHolderViewModelProvider,
      Provider<PartViewModel> viewModelProvider) {
    return new PartController_MembersInjector(progressHolderViewModelProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(PartController instance) {
    // The base controller's field is set before this class's own fields.
    ButterKnifeController_MembersInjector.injectProgressHolderViewModel(instance, progressHolderViewModelProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectProgressHolderViewModel(instance, progressHolderViewModelProvider.get());
  }

  public static void injectViewModel(PartController instance, Object viewModel) {
    // The Object argument is cast, so a value that is not a PartViewModel throws
    // ClassCastException here.
    instance.viewModel = (PartViewModel) viewModel;
  }

  public static void injectProgressHolderViewModel(PartController instance,
      ProgressHolderViewModel progressHolderViewModel) {
    instance.progressHolderViewModel = progressHolderViewModel;
  }
}

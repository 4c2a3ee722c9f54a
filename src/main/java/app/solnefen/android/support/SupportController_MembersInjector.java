/*
 * Fills SupportController's two @Inject fields from providers. injectMembers first sets
 * progressHolderViewModel through the parent class's injector, then viewModel, then
 * progressHolderViewModel again through this class's setter. It calls the matching provider's get
 * once for each assignment.
 */
package app.solnefen.android.support;

import app.solnefen.android.common.controller.ButterKnifeController_MembersInjector;
import app.solnefen.android.progressholder.ProgressHolderViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupportController_MembersInjector implements MembersInjector<SupportController> {
  private final Provider<ProgressHolderViewModel> progressHolderViewModelProvider;

  private final Provider<SupportViewModel> viewModelProvider;

  public SupportController_MembersInjector(
      Provider<ProgressHolderViewModel> progressHolderViewModelProvider,
      Provider<SupportViewModel> viewModelProvider) {
    this.progressHolderViewModelProvider = progressHolderViewModelProvider;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Only stores the two providers; nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<SupportController> create(
      Provider<ProgressHolderViewModel> progressHolderViewModelProvider,
      Provider<SupportViewModel> viewModelProvider) {
    return new SupportController_MembersInjector(progressHolderViewModelProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(SupportController instance) {
    ButterKnifeController_MembersInjector.injectProgressHolderViewModel(instance, progressHolderViewModelProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectProgressHolderViewModel(instance, progressHolderViewModelProvider.get());
  }

  /**
   * Writes the field directly, so viewModel must stay non-private and in this package.
   */
  public static void injectViewModel(SupportController instance, SupportViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * Same direct write as injectViewModel, for the progressHolderViewModel field.
   */
  public static void injectProgressHolderViewModel(SupportController instance,
      ProgressHolderViewModel progressHolderViewModel) {
    instance.progressHolderViewModel = progressHolderViewModel;
  }
}

/*
 * Fills the controller's injected fields from two providers: the progress-holder view model is set
 * through the base controller's injector, and this controller's viewModel is set by
 * injectViewModel. injectMembers asks each provider for an instance on every call, so whether
 * instances are shared depends on how the providers are scoped.
 */
package app.solnefen.android.registerusername;

import app.solnefen.android.common.controller.ButterKnifeController_MembersInjector;
import app.solnefen.android.progressholder.ProgressHolderViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterNameController_MembersInjector implements MembersInjector<RegisterNameController> {
  private final Provider<ProgressHolderViewModel> progressHolderViewModelProvider;

  private final Provider<RegisterNameViewModel> viewModelProvider;

  public RegisterNameController_MembersInjector(
      Provider<ProgressHolderViewModel> progressHolderViewModelProvider,
      Provider<RegisterNameViewModel> viewModelProvider) {
    this.progressHolderViewModelProvider = progressHolderViewModelProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<RegisterNameController> create(
      Provider<ProgressHolderViewModel> progressHolderViewModelProvider,
      Provider<RegisterNameViewModel> viewModelProvider) {
    return new RegisterNameController_MembersInjector(progressHolderViewModelProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(RegisterNameController instance) {
    ButterKnifeController_MembersInjector.injectProgressHolderViewModel(instance, progressHolderViewModelProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * The parameter is typed Object and cast on assignment, so passing anything other than a
   * RegisterNameViewModel fails here with ClassCastException rather than at compile time.
   */
  public static void injectViewModel(RegisterNameController instance, Object viewModel) {
    instance.viewModel = (RegisterNameViewModel) viewModel;
  }
}

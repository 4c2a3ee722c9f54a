/*
 * Fills a PackStateController's injectable fields from two providers: first the progress-holder
 * view model, through the shared ButterKnifeController injector, then the controller's own
 * PackStateViewModel. The static create and injectViewModel entry points let a component either
 * build the injector or set that one field directly.
 */
package app.solnefen.android.packstate;

import app.solnefen.android.common.controller.ButterKnifeController_MembersInjector;
import app.solnefen.android.progressholder.ProgressHolderViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PackStateController_MembersInjector implements MembersInjector<PackStateController> {
  private final Provider<ProgressHolderViewModel> progressHolderViewModelProvider;

  private final Provider<PackStateViewModel> viewModelProvider;

  public PackStateController_MembersInjector(
      Provider<ProgressHolderViewModel> progressHolderViewModelProvider,
      Provider<PackStateViewModel> viewModelProvider) {
    this.progressHolderViewModelProvider = progressHolderViewModelProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PackStateController> create(
      Provider<ProgressHolderViewModel> progressHolderViewModelProvider,
      Provider<PackStateViewModel> viewModelProvider) {
    return new PackStateController_MembersInjector(progressHolderViewModelProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(PackStateController instance) {
    // The parent controller's field is set before the controller's own. Each injectMembers call
    // asks both providers for an instance, so whether instances are shared depends on how those
    // providers are scoped.
    ButterKnifeController_MembersInjector.injectProgressHolderViewModel(instance, progressHolderViewModelProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(PackStateController instance, Object viewModel) {
    // The argument is typed Object and cast here, so a value that is not a PackStateViewModel
    // fails at this line with ClassCastException.
    instance.viewModel = (PackStateViewModel) viewModel;
  }
}

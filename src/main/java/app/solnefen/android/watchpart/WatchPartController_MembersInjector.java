/*
 * Dagger members injector for WatchPartController. Each injectMembers call asks the provider for a
 * ProgressHolderViewModel and passes it to the base controller's injector, so the view model is
 * set on the ButterKnifeController part of the instance. The controller declares no injected
 * fields of its own here.
 */
package app.solnefen.android.watchpart;

import app.solnefen.android.common.controller.ButterKnifeController_MembersInjector;
import app.solnefen.android.progressholder.ProgressHolderViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WatchPartController_MembersInjector implements MembersInjector<WatchPartController> {
  private final Provider<ProgressHolderViewModel> progressHolderViewModelProvider;

  public WatchPartController_MembersInjector(
      Provider<ProgressHolderViewModel> progressHolderViewModelProvider) {
    this.progressHolderViewModelProvider = progressHolderViewModelProvider;
  }

  public static MembersInjector<WatchPartController> create(
      Provider<ProgressHolderViewModel> progressHolderViewModelProvider) {
    return new WatchPartController_MembersInjector(progressHolderViewModelProvider);
  }

  @Override
  public void injectMembers(WatchPartController instance) {
    // The provider is queried on every injection, so its scope decides whether controllers share
    // one view model.
    ButterKnifeController_MembersInjector.injectProgressHolderViewModel(instance, progressHolderViewModelProvider.get());
  }
}

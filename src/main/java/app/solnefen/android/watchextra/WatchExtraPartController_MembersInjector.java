/*
 * Injects members into WatchExtraPartController for Dagger. Each injectMembers call takes a
 * ProgressHolderViewModel from its Provider and sets it on the controller through the
 * ButterKnifeController injection helper, which handles that base-class member.
 */
package app.solnefen.android.watchextra;

import app.solnefen.android.common.controller.ButterKnifeController_MembersInjector;
import app.solnefen.android.progressholder.ProgressHolderViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class WatchExtraPartController_MembersInjector implements MembersInjector<WatchExtraPartController> {
  private final Provider<ProgressHolderViewModel> progressHolderViewModelProvider;

  public WatchExtraPartController_MembersInjector(
      Provider<ProgressHolderViewModel> progressHolderViewModelProvider) {
    this.progressHolderViewModelProvider = progressHolderViewModelProvider;
  }

  public static MembersInjector<WatchExtraPartController> create(
      Provider<ProgressHolderViewModel> progressHolderViewModelProvider) {
    return new WatchExtraPartController_MembersInjector(progressHolderViewModelProvider);
  }

  @Override
  public void injectMembers(WatchExtraPartController instance) {
    // Whether the instance is shared depends on the Provider binding; a scoped binding hands out
    // the same ViewModel each time.
    ButterKnifeController_MembersInjector.injectProgressHolderViewModel(instance, progressHolderViewModelProvider.get());
  }
}

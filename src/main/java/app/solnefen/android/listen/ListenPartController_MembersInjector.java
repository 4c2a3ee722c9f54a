/*
 * Passes a ProgressHolderViewModel to ListenPartController through Dagger. create wraps a
 * provider, and each injectMembers call takes a value from that provider and hands it to the base
 * controller's static injection method. The controller injects no fields of its own.
 */
package app.solnefen.android.listen;

import app.solnefen.android.common.controller.ButterKnifeController_MembersInjector;
import app.solnefen.android.progressholder.ProgressHolderViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListenPartController_MembersInjector
    implements MembersInjector<ListenPartController> {
  private final Provider<ProgressHolderViewModel> progressHolderViewModelProvider;

  public ListenPartController_MembersInjector(
      Provider<ProgressHolderViewModel> progressHolderViewModelProvider) {
    this.progressHolderViewModelProvider = progressHolderViewModelProvider;
  }

  public static MembersInjector<ListenPartController> create(
      Provider<ProgressHolderViewModel> progressHolderViewModelProvider) {
    return new ListenPartController_MembersInjector(progressHolderViewModelProvider);
  }

  @Override
  public void injectMembers(ListenPartController instance) {
    ButterKnifeController_MembersInjector.injectProgressHolderViewModel(instance, progressHolderViewModelProvider.get());
  }
}

/*
 * Supplies the ProgressHolderViewModel to a PracticePartController through the injection step
 * inherited from ButterKnifeController. The provider is kept, and get is called on every
 * injectMembers call.
 */
package app.solnefen.android.practicepart;

import app.solnefen.android.common.controller.ButterKnifeController_MembersInjector;
import app.solnefen.android.progressholder.ProgressHolderViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PracticePartController_MembersInjector implements MembersInjector<PracticePartController> {
  private final Provider<ProgressHolderViewModel> progressHolderViewModelProvider;

  public PracticePartController_MembersInjector(
      Provider<ProgressHolderViewModel> progressHolderViewModelProvider) {
    this.progressHolderViewModelProvider = progressHolderViewModelProvider;
  }

  public static MembersInjector<PracticePartController> create(
      Provider<ProgressHolderViewModel> progressHolderViewModelProvider) {
    return new PracticePartController_MembersInjector(progressHolderViewModelProvider);
  }

  @Override
  public void injectMembers(PracticePartController instance) {
    // Only the inherited field is filled, as PracticePartController itself declares no injected
    // members.
    ButterKnifeController_MembersInjector.injectProgressHolderViewModel(instance, progressHolderViewModelProvider.get());
  }
}

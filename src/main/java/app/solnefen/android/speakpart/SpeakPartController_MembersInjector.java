/*
 * Injects a SpeakPartController by passing a ProgressHolderViewModel from its provider to the base
 * controller's injection helper.
 */
package app.solnefen.android.speakpart;

import app.solnefen.android.common.controller.ButterKnifeController_MembersInjector;
import app.solnefen.android.progressholder.ProgressHolderViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpeakPartController_MembersInjector implements MembersInjector<SpeakPartController> {
  private final Provider<ProgressHolderViewModel> progressHolderViewModelProvider;

  public SpeakPartController_MembersInjector(
      Provider<ProgressHolderViewModel> progressHolderViewModelProvider) {
    this.progressHolderViewModelProvider = progressHolderViewModelProvider;
  }

  public static MembersInjector<SpeakPartController> create(
      Provider<ProgressHolderViewModel> progressHolderViewModelProvider) {
    return new SpeakPartController_MembersInjector(progressHolderViewModelProvider);
  }

  @Override
  public void injectMembers(SpeakPartController instance) {
    // Only the base class's member is set here. The provider is resolved on each injectMembers
    // call, not when the injector is built.
    ButterKnifeController_MembersInjector.injectProgressHolderViewModel(instance, progressHolderViewModelProvider.get());
  }
}

/*
 * Injects a dependency into an introduction controller. It takes the progress-holder view model
 * from a provider and hands it to the base controller's injector. The controller declares no
 * injected fields of its own.
 */
package app.solnefen.android.introduction;

import app.solnefen.android.common.controller.ButterKnifeController_MembersInjector;
import app.solnefen.android.progressholder.ProgressHolderViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntroductionController_MembersInjector implements MembersInjector<IntroductionController> {
  /**
   * Queried once per injectMembers call, so each injection gets whatever instance the provider
   * returns at that moment.
   */
  private final Provider<ProgressHolderViewModel> progressHolderViewModelProvider;

  public IntroductionController_MembersInjector(Provider<ProgressHolderViewModel> progressHolderViewModelProvider) {
    this.progressHolderViewModelProvider = progressHolderViewModelProvider;
  }

  public static MembersInjector<IntroductionController> create(Provider<ProgressHolderViewModel> progressHolderViewModelProvider) {
    return new IntroductionController_MembersInjector(progressHolderViewModelProvider);
  }

  @Override
  public void injectMembers(IntroductionController instance) {
    ButterKnifeController_MembersInjector.injectProgressHolderViewModel(instance, progressHolderViewModelProvider.get());
  }
}

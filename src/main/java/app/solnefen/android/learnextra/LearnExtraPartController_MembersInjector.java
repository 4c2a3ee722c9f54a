/*
 * Supplies LearnExtraPartController with a ProgressHolderViewModel. The create factory and the
 * constructor both build an injector around one provider.
 */
package app.solnefen.android.learnextra;

import app.solnefen.android.common.controller.ButterKnifeController_MembersInjector;
import app.solnefen.android.progressholder.ProgressHolderViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnExtraPartController_MembersInjector implements MembersInjector<LearnExtraPartController> {
  private final Provider<ProgressHolderViewModel> progressHolderViewModelProvider;

  public LearnExtraPartController_MembersInjector(Provider<ProgressHolderViewModel> progressHolderViewModelProvider) {
    this.progressHolderViewModelProvider = progressHolderViewModelProvider;
  }

  public static MembersInjector<LearnExtraPartController> create(Provider<ProgressHolderViewModel> progressHolderViewModelProvider) {
    return new LearnExtraPartController_MembersInjector(progressHolderViewModelProvider);
  }

  @Override
  public void injectMembers(LearnExtraPartController instance) {
    // Takes a value from the provider on each call and hands it to the base-class helper, which
    // sets it on the controller.
    ButterKnifeController_MembersInjector.injectProgressHolderViewModel(instance, progressHolderViewModelProvider.get());
  }
}

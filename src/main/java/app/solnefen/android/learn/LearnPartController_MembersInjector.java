/*
 * Sets the controller's progress holder view model. Each injectMembers call takes a value from the
 * provider and passes it, with the controller, to the static helper of
 * ButterKnifeController_MembersInjector, which assigns the field. The static create method only
 * wraps the provider.
 */
package app.solnefen.android.learn;

import app.solnefen.android.common.controller.ButterKnifeController_MembersInjector;
import app.solnefen.android.progressholder.ProgressHolderViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnPartController_MembersInjector implements MembersInjector<LearnPartController> {
  private final Provider<ProgressHolderViewModel> progressHolderViewModelProvider;

  public LearnPartController_MembersInjector(
      Provider<ProgressHolderViewModel> progressHolderViewModelProvider) {
    this.progressHolderViewModelProvider = progressHolderViewModelProvider;
  }

  public static MembersInjector<LearnPartController> create(
      Provider<ProgressHolderViewModel> progressHolderViewModelProvider) {
    return new LearnPartController_MembersInjector(progressHolderViewModelProvider);
  }

  @Override
  public void injectMembers(LearnPartController instance) {
    ButterKnifeController_MembersInjector.injectProgressHolderViewModel(instance,   progressHolderViewModelProvider.get());
  }
}

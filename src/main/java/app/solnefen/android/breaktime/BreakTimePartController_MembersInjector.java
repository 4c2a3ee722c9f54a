/*
 * Injects members into BreakTimePartController: it holds a ProgressHolderViewModel provider and,
 * on injectMembers, takes an instance from it and passes it to the base controller's injection
 * helper.
 */
package app.solnefen.android.breaktime;

import app.solnefen.android.common.controller.ButterKnifeController_MembersInjector;
import app.solnefen.android.progressholder.ProgressHolderViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BreakTimePartController_MembersInjector implements MembersInjector<BreakTimePartController> {
  private final Provider<ProgressHolderViewModel> progressHolderViewModelProvider;

  public BreakTimePartController_MembersInjector(
      Provider<ProgressHolderViewModel> progressHolderViewModelProvider) {
    this.progressHolderViewModelProvider = progressHolderViewModelProvider;
  }

  public static MembersInjector<BreakTimePartController> create(
      Provider<ProgressHolderViewModel> progressHolderViewModelProvider) {
    return new BreakTimePartController_MembersInjector(progressHolderViewModelProvider);
  }

  @Override
  public void injectMembers(BreakTimePartController instance) {
    // Calls get() on every injection; whether this returns a shared instance depends on how the
    // provider is bound.
    ButterKnifeController_MembersInjector.injectProgressHolderViewModel(instance, progressHolderViewModelProvider.get());
  }
}

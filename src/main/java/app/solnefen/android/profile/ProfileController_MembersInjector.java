/*
 * Dagger members injector for ProfileController. Each injectMembers call pulls instances from both
 * providers and writes them into the controller: first the base class's progress-holder view model
 * through that class's own injector, then the profile view model.
 */
package app.solnefen.android.profile;

import app.solnefen.android.common.controller.ButterKnifeController_MembersInjector;
import app.solnefen.android.progressholder.ProgressHolderViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileController_MembersInjector implements MembersInjector<ProfileController> {
  private final Provider<ProgressHolderViewModel> progressHolderViewModelProvider;

  private final Provider<ProfileViewModel> viewModelProvider;

  public ProfileController_MembersInjector(Provider<ProgressHolderViewModel> progressHolderViewModelProvider,
      Provider<ProfileViewModel> viewModelProvider) {
    this.progressHolderViewModelProvider = progressHolderViewModelProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ProfileController> create(
      Provider<ProgressHolderViewModel> progressHolderViewModelProvider,
      Provider<ProfileViewModel> viewModelProvider) {
    return new ProfileController_MembersInjector(progressHolderViewModelProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(ProfileController instance) {
    ButterKnifeController_MembersInjector.injectProgressHolderViewModel(instance, progressHolderViewModelProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Takes Object and casts, so passing anything other than a ProfileViewModel fails with a
   * ClassCastException at injection time.
   */
  public static void injectViewModel(ProfileController instance, Object viewModel) {
    instance.viewModel = (ProfileViewModel) viewModel;
  }
}

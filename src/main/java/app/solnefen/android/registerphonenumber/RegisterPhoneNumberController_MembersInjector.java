/*
 * Injects RegisterPhoneNumberController's fields for Dagger: first the ProgressHolderViewModel,
 * through the ButterKnifeController injector, and then the controller's own viewModel. Each
 * injectMembers call takes fresh values from both providers.
 */
package app.solnefen.android.registerphonenumber;

import app.solnefen.android.common.controller.ButterKnifeController_MembersInjector;
import app.solnefen.android.progressholder.ProgressHolderViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterPhoneNumberController_MembersInjector implements MembersInjector<RegisterPhoneNumberController> {
  private final Provider<ProgressHolderViewModel> progressHolderViewModelProvider;

  private final Provider<RegisterPhoneNumberViewModel> viewModelProvider;

  public RegisterPhoneNumberController_MembersInjector(
      Provider<ProgressHolderViewModel> progressHolderViewModelProvider,
      Provider<RegisterPhoneNumberViewModel> viewModelProvider) {
    this.progressHolderViewModelProvider = progressHolderViewModelProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<RegisterPhoneNumberController> create(
      Provider<ProgressHolderViewModel> progressHolderViewModelProvider,
      Provider<RegisterPhoneNumberViewModel> viewModelProvider) {
    return new RegisterPhoneNumberController_MembersInjector(progressHolderViewModelProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(RegisterPhoneNumberController instance) {
    ButterKnifeController_MembersInjector.injectProgressHolderViewModel(instance, progressHolderViewModelProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Takes an Object and casts it, so a value of any other type fails here with a
   * ClassCastException. The direct field write requires viewModel to stay non-private and in this
   * package.
   */
  public static void injectViewModel(RegisterPhoneNumberController instance, Object viewModel) {
    instance.viewModel = (RegisterPhoneNumberViewModel) viewModel;
  }
}

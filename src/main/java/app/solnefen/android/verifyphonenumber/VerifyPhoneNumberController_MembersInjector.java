/*
 * Fills the injected fields of a VerifyPhoneNumberController from two providers: the progress
 * holder view model, set through the ButterKnifeController injector, and the screen's own
 * VerifyPhoneNumberViewModel. injectMembers calls get on each provider every time it runs, so the
 * provider's own scope decides whether an instance is shared.
 */
package app.solnefen.android.verifyphonenumber;

import app.solnefen.android.common.controller.ButterKnifeController_MembersInjector;
import app.solnefen.android.progressholder.ProgressHolderViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyPhoneNumberController_MembersInjector implements MembersInjector<VerifyPhoneNumberController> {
  private final Provider<ProgressHolderViewModel> progressHolderViewModelProvider;

  private final Provider<VerifyPhoneNumberViewModel> viewModelProvider;

  public VerifyPhoneNumberController_MembersInjector(
      Provider<ProgressHolderViewModel> progressHolderViewModelProvider,
      Provider<VerifyPhoneNumberViewModel> viewModelProvider) {
    this.progressHolderViewModelProvider = progressHolderViewModelProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<VerifyPhoneNumberController> create(
      Provider<ProgressHolderViewModel> progressHolderViewModelProvider,
      Provider<VerifyPhoneNumberViewModel> viewModelProvider) {
    return new VerifyPhoneNumberController_MembersInjector(progressHolderViewModelProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(VerifyPhoneNumberController instance) {
    // The superclass field is set before the subclass field.
    ButterKnifeController_MembersInjector.injectProgressHolderViewModel(instance, progressHolderViewModelProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * The parameter is typed Object and cast, so anything other than a VerifyPhoneNumberViewModel
   * fails with ClassCastException; the package-private field is written directly.
   */
  public static void injectViewModel(VerifyPhoneNumberController instance, Object viewModel) {
    instance.viewModel = (VerifyPhoneNumberViewModel) viewModel;
  }
}

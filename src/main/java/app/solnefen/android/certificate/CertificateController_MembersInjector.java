/*
 * Fills a CertificateController's injected fields. injectMembers first sets the progress holder
 * view model through the base class's injector, then the certificate view model. Each value is
 * taken from its Provider at the moment of that call, not when the injector is built.
 */
package app.solnefen.android.certificate;

import app.solnefen.android.common.controller.ButterKnifeController_MembersInjector;
import app.solnefen.android.progressholder.ProgressHolderViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CertificateController_MembersInjector implements MembersInjector<CertificateController> {
  private final Provider<ProgressHolderViewModel> progressHolderViewModelProvider;

  private final Provider<CertificateViewModel> viewModelProvider;

  public CertificateController_MembersInjector(
      Provider<ProgressHolderViewModel> progressHolderViewModelProvider,
      Provider<CertificateViewModel> viewModelProvider) {
    this.progressHolderViewModelProvider = progressHolderViewModelProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<CertificateController> create(
      Provider<ProgressHolderViewModel> progressHolderViewModelProvider,
      Provider<CertificateViewModel> viewModelProvider) {
    return new CertificateController_MembersInjector(progressHolderViewModelProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(CertificateController instance) {
    ButterKnifeController_MembersInjector.injectProgressHolderViewModel(instance, progressHolderViewModelProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Takes an Object and casts it, so any value other than a CertificateViewModel throws
   * ClassCastException. It writes the package-private field directly.
   */
  public static void injectViewModel(CertificateController instance, Object viewModel) {
    instance.viewModel = (CertificateViewModel) viewModel;
  }
}

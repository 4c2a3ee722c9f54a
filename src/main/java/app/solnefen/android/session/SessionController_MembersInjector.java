/*
 * Fills the injected fields of a SessionController: first the progress holder field of its base
 * class, then its own view model, each taken from its provider at the moment of injection.
 */
package app.solnefen.android.session;

import app.solnefen.android.common.controller.ButterKnifeController_MembersInjector;
import app.solnefen.android.progressholder.ProgressHolderViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SessionController_MembersInjector implements MembersInjector<SessionController> {
  private final Provider<ProgressHolderViewModel> progressHolderViewModelProvider;

  private final Provider<SessionViewModel> viewModelProvider;

  public SessionController_MembersInjector(
      Provider<ProgressHolderViewModel> progressHolderViewModelProvider,
      Provider<SessionViewModel> viewModelProvider) {
    this.progressHolderViewModelProvider = progressHolderViewModelProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SessionController> create(
      Provider<ProgressHolderViewModel> progressHolderViewModelProvider,
      Provider<SessionViewModel> viewModelProvider) {
    return new SessionController_MembersInjector(progressHolderViewModelProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(SessionController instance) {
    ButterKnifeController_MembersInjector.injectProgressHolderViewModel(instance, progressHolderViewModelProvider.get());
    // get is called for every injected instance, so an unscoped provider yields a fresh object
    // each time.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Takes Object and casts, so a value of any other type fails here with ClassCastException.
   */
  public static void injectViewModel(SessionController instance, Object viewModel) {
    instance.viewModel = (SessionViewModel) viewModel;
  }
}

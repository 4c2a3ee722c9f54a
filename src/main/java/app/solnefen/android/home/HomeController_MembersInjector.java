/*
 * Fills a HomeController's injected fields from two providers. injectMembers first sets the
 * progress holder view model through the shared controller injector, then sets the home view
 * model. Each call to injectMembers asks both providers for a value again.
 */
package app.solnefen.android.home;

import app.solnefen.android.common.controller.ButterKnifeController_MembersInjector;
import app.solnefen.android.progressholder.ProgressHolderViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeController_MembersInjector implements MembersInjector<HomeController> {
  private final Provider<ProgressHolderViewModel> progressHolderViewModelProvider;

  private final Provider<HomeViewModel> viewModelProvider;

  public HomeController_MembersInjector(
      Provider<ProgressHolderViewModel> progressHolderViewModelProvider,
      Provider<HomeViewModel> viewModelProvider) {
    this.progressHolderViewModelProvider = progressHolderViewModelProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<HomeController> create(
      Provider<ProgressHolderViewModel> progressHolderViewModelProvider,
      Provider<HomeViewModel> viewModelProvider) {
    return new HomeController_MembersInjector(progressHolderViewModelProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(HomeController instance) {
    // The progress holder field is set through ButterKnifeController_MembersInjector rather than
    // here.
    ButterKnifeController_MembersInjector.injectProgressHolderViewModel(instance, progressHolderViewModelProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Takes Object and casts, so passing anything other than a HomeViewModel throws
   * ClassCastException.
   */
  public static void injectViewModel(HomeController instance, Object viewModel) {
    instance.viewModel = (HomeViewModel) viewModel;
  }
}

/*
 * Dagger members injector for ButterKnifeController: it fills the progressHolderViewModel field
 * from a provider after the controller is built, so that field is null until injection has run.
 */
package app.solnefen.android.common.controller;

import app.solnefen.android.progressholder.ProgressHolderViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ButterKnifeController_MembersInjector implements MembersInjector<ButterKnifeController> {
  private final Provider<ProgressHolderViewModel> progressHolderViewModelProvider;

  public ButterKnifeController_MembersInjector(Provider<ProgressHolderViewModel> progressHolderViewModelProvider) {
    this.progressHolderViewModelProvider = progressHolderViewModelProvider;
  }

  public static MembersInjector<ButterKnifeController> create(Provider<ProgressHolderViewModel> progressHolderViewModelProvider) {
    return new ButterKnifeController_MembersInjector(progressHolderViewModelProvider);
  }

  @Override
  public void injectMembers(ButterKnifeController instance) {
    // Each call asks the provider again, so the provider's binding scope decides whether
    // controllers share one view model.
    injectProgressHolderViewModel(instance, progressHolderViewModelProvider.get());
  }

  public static void injectProgressHolderViewModel(ButterKnifeController instance,
      ProgressHolderViewModel progressHolderViewModel) {
    // Direct assignment works because the field is package-private and this class shares its
    // package.
    instance.progressHolderViewModel = progressHolderViewModel;
  }
}

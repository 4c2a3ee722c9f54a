/*
 * Fills in a WordExtraPartController's dependencies. injectMembers takes a ProgressHolderViewModel
 * from the provider given at construction and passes it to the ButterKnifeController injector, so
 * the controller receives the field its base class declares. The provider is asked again on every
 * injection.
 */
package app.solnefen.android.wordextrapart;

import app.solnefen.android.common.controller.ButterKnifeController_MembersInjector;
import app.solnefen.android.progressholder.ProgressHolderViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WordExtraPartController_MembersInjector
    implements MembersInjector<WordExtraPartController> {

  private final Provider<ProgressHolderViewModel> progressHolderViewModelProvider;

  public WordExtraPartController_MembersInjector(
      Provider<ProgressHolderViewModel> progressHolderViewModelProvider) {
    this.progressHolderViewModelProvider = progressHolderViewModelProvider;
  }

  public static MembersInjector<WordExtraPartController> create(
      Provider<ProgressHolderViewModel> progressHolderViewModelProvider) {
    return new WordExtraPartController_MembersInjector(progressHolderViewModelProvider);
  }

  @Override
  public void injectMembers(WordExtraPartController instance) {
    ButterKnifeController_MembersInjector.injectProgressHolderViewModel(instance, progressHolderViewModelProvider.get());
  }
}

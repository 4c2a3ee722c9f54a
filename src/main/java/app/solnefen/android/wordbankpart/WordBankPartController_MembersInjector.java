/*
 * Fills the injected members of a WordBankPartController. The provider given to the constructor or
 * create is asked for a ProgressHolderViewModel on each injectMembers call, and the parent
 * controller's injector sets that value on the instance. Whether the same view model comes back
 * each time depends on the provider's scope.
 */
package app.solnefen.android.wordbankpart;

import app.solnefen.android.common.controller.ButterKnifeController_MembersInjector;
import app.solnefen.android.progressholder.ProgressHolderViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WordBankPartController_MembersInjector
    implements MembersInjector<WordBankPartController> {
  private final Provider<ProgressHolderViewModel> progressHolderViewModelProvider;

  public WordBankPartController_MembersInjector(
      Provider<ProgressHolderViewModel> progressHolderViewModelProvider) {
    this.progressHolderViewModelProvider = progressHolderViewModelProvider;
  }

  public static MembersInjector<WordBankPartController> create(
      Provider<ProgressHolderViewModel> progressHolderViewModelProvider) {
    return new WordBankPartController_MembersInjector(progressHolderViewModelProvider);
  }

  @Override
  public void injectMembers(WordBankPartController instance) {
    ButterKnifeController_MembersInjector.injectProgressHolderViewModel(instance, progressHolderViewModelProvider.get());
  }
}

/*
 * Injects a TopicDetailController through the members of its ButterKnifeController base. It holds
 * a provider of ProgressHolderViewModel, and each injectMembers call takes a value from that
 * provider and hands it to the base class's static injector. create() is a factory that builds the
 * injector from the provider.
 */
package app.solnefen.android.topicdetails;

import app.solnefen.android.common.controller.ButterKnifeController_MembersInjector;
import app.solnefen.android.progressholder.ProgressHolderViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopicDetailController_MembersInjector implements MembersInjector<TopicDetailController> {
  private final Provider<ProgressHolderViewModel> progressHolderViewModelProvider;

  public TopicDetailController_MembersInjector(
      Provider<ProgressHolderViewModel> progressHolderViewModelProvider) {
    this.progressHolderViewModelProvider = progressHolderViewModelProvider;
  }

  public static MembersInjector<TopicDetailController> create(
      Provider<ProgressHolderViewModel> progressHolderViewModelProvider) {
    return new TopicDetailController_MembersInjector(progressHolderViewModelProvider);
  }

  @Override
  public void injectMembers(TopicDetailController instance) {
    // Calls get() once per injection and passes the result to the base class's static injector.
    ButterKnifeController_MembersInjector.injectProgressHolderViewModel(instance, progressHolderViewModelProvider.get());
  }
}

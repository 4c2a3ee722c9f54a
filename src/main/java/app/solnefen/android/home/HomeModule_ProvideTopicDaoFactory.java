/*
 * Supplies a TopicDao to the dependency graph by asking HomeModule to build one from the
 * ApplicationDatabase that the stored provider yields. get resolves the database on each call and
 * calls provideTopicDao each time, and proxyProvideTopicDao does the same for a caller that
 * already holds both objects.
 */
package app.solnefen.android.home;

import app.solnefen.android.db.ApplicationDatabase;
import app.solnefen.android.home.dao.TopicDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideTopicDaoFactory implements Factory<TopicDao> {
  private final HomeModule module;

  private final Provider<ApplicationDatabase> applicationDatabaseProvider;

  public HomeModule_ProvideTopicDaoFactory(HomeModule module,
      Provider<ApplicationDatabase> applicationDatabaseProvider) {
    this.module = module;
    this.applicationDatabaseProvider = applicationDatabaseProvider;
  }

  @Override
  public TopicDao get() {
    // If the module returns null, this fails with the quoted message rather than passing null to a
    // consumer.
    return Preconditions.checkNotNull(
        module.provideTopicDao(applicationDatabaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the arguments, so nothing is resolved until get runs.
   */
  public static HomeModule_ProvideTopicDaoFactory create(HomeModule module,
      Provider<ApplicationDatabase> applicationDatabaseProvider) {
    return new HomeModule_ProvideTopicDaoFactory(module, applicationDatabaseProvider);
  }

  public static TopicDao proxyProvideTopicDao(HomeModule instance,
      ApplicationDatabase applicationDatabase) {
    return Preconditions.checkNotNull(
        instance.provideTopicDao(applicationDatabase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

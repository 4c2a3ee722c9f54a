/*
 * Dagger factory that produces TopicDao by calling PurchaseModule.provideTopicDao. get() resolves
 * the database provider on each call. create() only wraps the module and provider.
 * proxyProvideTopicDao does the same null-checked call with a database that is already in hand.
 */
package app.solnefen.android.purchase;

import app.solnefen.android.db.ApplicationDatabase;
import app.solnefen.android.home.dao.TopicDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PurchaseModule_ProvideTopicDaoFactory implements Factory<TopicDao> {
  private final PurchaseModule module;

  private final Provider<ApplicationDatabase> applicationDatabaseProvider;

  public PurchaseModule_ProvideTopicDaoFactory(PurchaseModule module,
      Provider<ApplicationDatabase> applicationDatabaseProvider) {
    this.module = module;
    this.applicationDatabaseProvider = applicationDatabaseProvider;
  }

  @Override
  public TopicDao get() {
    // checkNotNull throws a NullPointerException with the message shown if the module returns
    // null, which enforces the non-null contract of the provider method.
    return Preconditions.checkNotNull(
        module.provideTopicDao(applicationDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PurchaseModule_ProvideTopicDaoFactory create(PurchaseModule module,
      Provider<ApplicationDatabase> applicationDatabaseProvider) {
    return new PurchaseModule_ProvideTopicDaoFactory(module, applicationDatabaseProvider);
  }

  public static TopicDao proxyProvideTopicDao(PurchaseModule instance,
      ApplicationDatabase applicationDatabase) {
    return Preconditions.checkNotNull(
        instance.provideTopicDao(applicationDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}

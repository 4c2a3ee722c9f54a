/*
 * Dagger factory that produces LevelDao by calling PurchaseModule.provideLevelDao. get() resolves
 * the database provider on each call. create() only wraps the module and provider.
 * proxyProvideLevelDao does the same null-checked call with a database that is already in hand.
 */
package app.solnefen.android.purchase;

import app.solnefen.android.db.ApplicationDatabase;
import app.solnefen.android.home.dao.LevelDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PurchaseModule_ProvideLevelDaoFactory implements Factory<LevelDao> {
  private final PurchaseModule module;

  private final Provider<ApplicationDatabase> applicationDatabaseProvider;

  public PurchaseModule_ProvideLevelDaoFactory(PurchaseModule module,
      Provider<ApplicationDatabase> applicationDatabaseProvider) {
    this.module = module;
    this.applicationDatabaseProvider = applicationDatabaseProvider;
  }

  @Override
  public LevelDao get() {
    // checkNotNull throws a NullPointerException with the message shown if the module returns
    // null, which enforces the non-null contract of the provider method.
    return Preconditions.checkNotNull(
        module.provideLevelDao(applicationDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PurchaseModule_ProvideLevelDaoFactory create(PurchaseModule module,
      Provider<ApplicationDatabase> applicationDatabaseProvider) {
    return new PurchaseModule_ProvideLevelDaoFactory(module, applicationDatabaseProvider);
  }

  public static LevelDao proxyProvideLevelDao(PurchaseModule instance,
      ApplicationDatabase applicationDatabase) {
    return Preconditions.checkNotNull(
        instance.provideLevelDao(applicationDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}

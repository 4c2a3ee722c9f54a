/*
 * Supplies LevelDao by asking the stored ApplicationDatabase provider for a database on each get
 * and passing it to HomeModule.provideLevelDao. create builds the factory, and
 * proxyProvideLevelDao calls the module directly when the caller already holds a database.
 */
package app.solnefen.android.home;

import app.solnefen.android.db.ApplicationDatabase;
import app.solnefen.android.home.dao.LevelDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideLevelDaoFactory implements Factory<LevelDao> {
  private final HomeModule module;

  private final Provider<ApplicationDatabase> applicationDatabaseProvider;

  public HomeModule_ProvideLevelDaoFactory(HomeModule module,
      Provider<ApplicationDatabase> applicationDatabaseProvider) {
    this.module = module;
    this.applicationDatabaseProvider = applicationDatabaseProvider;
  }

  @Override
  public LevelDao get() {
    // Rejects a null DAO with a NullPointerException carrying the quoted message.
    return Preconditions.checkNotNull(
        module.provideLevelDao(applicationDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HomeModule_ProvideLevelDaoFactory create(HomeModule module,
      Provider<ApplicationDatabase> applicationDatabaseProvider) {
    return new HomeModule_ProvideLevelDaoFactory(module, applicationDatabaseProvider);
  }

  /**
   * Same check as get, using the passed module and database instead of the stored fields.
   */
  public static LevelDao proxyProvideLevelDao(HomeModule instance,
      ApplicationDatabase applicationDatabase) {
    return Preconditions.checkNotNull(
        instance.provideLevelDao(applicationDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}

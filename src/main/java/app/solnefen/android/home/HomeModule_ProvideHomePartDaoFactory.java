/*
 * Supplies HomePartDao by calling HomeModule.provideHomePartDao. The ApplicationDatabase provider
 * is asked again on every get, so any caching depends on that provider, not on this factory. The
 * static create and proxyProvideHomePartDao give the same results without a stored instance.
 */
package app.solnefen.android.home;

import app.solnefen.android.db.ApplicationDatabase;
import app.solnefen.android.home.dao.HomePartDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideHomePartDaoFactory implements Factory<HomePartDao> {
  private final HomeModule module;

  private final Provider<ApplicationDatabase> applicationDatabaseProvider;

  public HomeModule_ProvideHomePartDaoFactory(HomeModule module,
      Provider<ApplicationDatabase> applicationDatabaseProvider) {
    this.module = module;
    this.applicationDatabaseProvider = applicationDatabaseProvider;
  }

  @Override
  public HomePartDao get() {
    // A null result from the module becomes a NullPointerException carrying the quoted message.
    return Preconditions.checkNotNull(
        module.provideHomePartDao(applicationDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HomeModule_ProvideHomePartDaoFactory create(HomeModule module,
      Provider<ApplicationDatabase> applicationDatabaseProvider) {
    return new HomeModule_ProvideHomePartDaoFactory(module, applicationDatabaseProvider);
  }

  /**
   * Skips the providers: the caller passes the module and database, and the same null check
   * applies.
   */
  public static HomePartDao proxyProvideHomePartDao(HomeModule instance,
      ApplicationDatabase applicationDatabase) {
    return Preconditions.checkNotNull(
        instance.provideHomePartDao(applicationDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}

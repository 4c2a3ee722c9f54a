/*
 * Supplies a SessionDao to the dependency graph by asking HomeModule to build one from the
 * ApplicationDatabase that the stored provider yields. get resolves the database afresh on each
 * call and calls provideSessionDao each time, while proxyProvideSessionDao does the same work for
 * a caller that already holds both the module and the database.
 */
package app.solnefen.android.home;

import app.solnefen.android.db.ApplicationDatabase;
import app.solnefen.android.session.SessionDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideSessionDaoFactory implements Factory<SessionDao> {
  private final HomeModule module;

  private final Provider<ApplicationDatabase> applicationDatabaseProvider;

  public HomeModule_ProvideSessionDaoFactory(HomeModule module,
      Provider<ApplicationDatabase> applicationDatabaseProvider) {
    this.module = module;
    this.applicationDatabaseProvider = applicationDatabaseProvider;
  }

  @Override
  public SessionDao get() {
    // If the module returns null, this fails with the quoted message instead of handing null to a
    // consumer that expects a value.
    return Preconditions.checkNotNull(
        module.provideSessionDao(applicationDatabaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the two arguments, so no database is resolved until get is first called.
   */
  public static HomeModule_ProvideSessionDaoFactory create(HomeModule module,
      Provider<ApplicationDatabase> applicationDatabaseProvider) {
    return new HomeModule_ProvideSessionDaoFactory(module, applicationDatabaseProvider);
  }

  public static SessionDao proxyProvideSessionDao(HomeModule instance,
      ApplicationDatabase applicationDatabase) {
    return Preconditions.checkNotNull(
        instance.provideSessionDao(applicationDatabase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

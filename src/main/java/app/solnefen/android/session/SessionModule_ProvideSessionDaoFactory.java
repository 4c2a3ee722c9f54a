/*
 * Supplies SessionDao to Dagger. get asks the database provider for an ApplicationDatabase and
 * passes it to SessionModule.provideSessionDao, and the static proxy does the same with a database
 * supplied directly.
 */
package app.solnefen.android.session;

import app.solnefen.android.db.ApplicationDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionModule_ProvideSessionDaoFactory implements Factory<SessionDao> {
  private final SessionModule module;

  private final Provider<ApplicationDatabase> applicationDatabaseProvider;

  public SessionModule_ProvideSessionDaoFactory(SessionModule module,
      Provider<ApplicationDatabase> applicationDatabaseProvider) {
    this.module = module;
    // The database is not resolved here; the provider is asked again on every get call.
    this.applicationDatabaseProvider = applicationDatabaseProvider;
  }

  @Override
  public SessionDao get() {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // get never hands out null.
    return Preconditions.checkNotNull(module.provideSessionDao(applicationDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SessionModule_ProvideSessionDaoFactory create(SessionModule module,
      Provider<ApplicationDatabase> applicationDatabaseProvider) {
    return new SessionModule_ProvideSessionDaoFactory(module, applicationDatabaseProvider);
  }

  public static SessionDao proxyProvideSessionDao(SessionModule instance,
      ApplicationDatabase applicationDatabase) {
    return Preconditions.checkNotNull(instance.provideSessionDao(applicationDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}

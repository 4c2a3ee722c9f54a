/*
 * Dagger factory that produces a WeekDayDao by passing the ApplicationDatabase from its provider
 * to ProfileModule.provideWeekDayDao. get resolves the database on each call, and the static proxy
 * takes the database directly. Both throw a NullPointerException if the module returns null.
 */
package app.solnefen.android.profile;

import app.solnefen.android.db.ApplicationDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("NullableProblems")
public final class ProfileModule_ProvideWeekDayDaoFactory implements Factory<WeekDayDao> {
  private final ProfileModule module;

  private final Provider<ApplicationDatabase> applicationDatabaseProvider;

  public ProfileModule_ProvideWeekDayDaoFactory(ProfileModule module,
      Provider<ApplicationDatabase> applicationDatabaseProvider) {
    this.module = module;
    this.applicationDatabaseProvider = applicationDatabaseProvider;
  }

  @Override
  public WeekDayDao get() {
    // No caching: each call resolves the database again and asks it for the DAO.
    return Preconditions.checkNotNull(module.provideWeekDayDao(applicationDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProfileModule_ProvideWeekDayDaoFactory create(ProfileModule module,
      Provider<ApplicationDatabase> applicationDatabaseProvider) {
    return new ProfileModule_ProvideWeekDayDaoFactory(module, applicationDatabaseProvider);
  }

  public static WeekDayDao proxyProvideWeekDayDao(ProfileModule instance,
      ApplicationDatabase applicationDatabase) {
    return Preconditions.checkNotNull(instance.provideWeekDayDao(applicationDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}

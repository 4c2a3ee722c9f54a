/*
 * Dagger factory that produces a ProfileDao by passing the ApplicationDatabase from its provider
 * to ProfileModule.provideProfileDao. create builds the factory, get resolves the database each
 * time it is called, and the static proxy calls the module with a database the caller supplies.
 * Both paths throw a NullPointerException if the module returns null.
 */
package app.solnefen.android.profile;

import app.solnefen.android.db.ApplicationDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("NullableProblems")
public final class ProfileModule_ProvideProfileDaoFactory implements Factory<ProfileDao> {
  private final ProfileModule module;

  private final Provider<ApplicationDatabase> applicationDatabaseProvider;

  public ProfileModule_ProvideProfileDaoFactory(ProfileModule module,
      Provider<ApplicationDatabase> applicationDatabaseProvider) {
    this.module = module;
    this.applicationDatabaseProvider = applicationDatabaseProvider;
  }

  @Override
  public ProfileDao get() {
    // Nothing is cached here: each get asks the provider for the database again and calls the
    // module again.
    return Preconditions.checkNotNull(module.provideProfileDao(applicationDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProfileModule_ProvideProfileDaoFactory create(ProfileModule module,
      Provider<ApplicationDatabase> applicationDatabaseProvider) {
    return new ProfileModule_ProvideProfileDaoFactory(module, applicationDatabaseProvider);
  }

  public static ProfileDao proxyProvideProfileDao(ProfileModule instance,
      ApplicationDatabase applicationDatabase) {
    return Preconditions.checkNotNull(instance.provideProfileDao(applicationDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}

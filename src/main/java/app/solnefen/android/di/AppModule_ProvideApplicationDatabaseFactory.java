/*
 * Dagger factory that supplies ApplicationDatabase by passing the Application from its provider to
 * AppModule.provideApplicationDatabase.
 */
package app.solnefen.android.di;

import app.solnefen.android.Application;
import app.solnefen.android.db.ApplicationDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideApplicationDatabaseFactory implements Factory<ApplicationDatabase> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideApplicationDatabaseFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ApplicationDatabase get() {
    // Resolves the Application on every call and builds the database through the module; a null
    // result throws NullPointerException with the message shown instead of being injected.
    return Preconditions.checkNotNull(module.provideApplicationDatabase(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideApplicationDatabaseFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideApplicationDatabaseFactory(module, applicationProvider);
  }

  /**
   * Static variant for callers that already hold the module and the Application, with the same
   * null check.
   */
  public static ApplicationDatabase proxyProvideApplicationDatabase(AppModule instance,
      Application application) {
    return Preconditions.checkNotNull(instance.provideApplicationDatabase(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}

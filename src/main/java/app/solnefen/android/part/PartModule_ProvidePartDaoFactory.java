/*
 * Dagger factory for PartDao. Every get() asks the provider for an ApplicationDatabase and passes
 * it to PartModule.providePartDao. A null result throws instead of being returned. create only
 * wraps the constructor. proxyProvidePartDao makes the same null-checked call when the caller
 * already has a database in hand.
 */
package app.solnefen.android.part;

import app.solnefen.android.db.ApplicationDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PartModule_ProvidePartDaoFactory implements Factory<PartDao> {
  private final PartModule module;

  private final Provider<ApplicationDatabase> applicationDatabaseProvider;

  public PartModule_ProvidePartDaoFactory(PartModule module,
      Provider<ApplicationDatabase> applicationDatabaseProvider) {
    this.module = module;
    this.applicationDatabaseProvider = applicationDatabaseProvider;
  }

  @Override
  public PartDao get() {
    return Preconditions.checkNotNull(module.providePartDao(applicationDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PartModule_ProvidePartDaoFactory create(PartModule module,
      Provider<ApplicationDatabase> applicationDatabaseProvider) {
    return new PartModule_ProvidePartDaoFactory(module, applicationDatabaseProvider);
  }

  public static PartDao proxyProvidePartDao(PartModule instance, ApplicationDatabase db) {
    return Preconditions.checkNotNull(instance.providePartDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}

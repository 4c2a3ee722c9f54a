/*
 * Provider for ProgressHolderDao that fetches ApplicationDatabase from its own provider on each
 * get() and hands it to the module's provideProgressHolderDao. The static proxy method makes that
 * call and the null check, so get() and direct callers take the same path.
 */
package app.solnefen.android.progressholder;

import app.solnefen.android.db.ApplicationDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProgressHolderModule_ProvideProgressHolderDaoFactory implements Factory<ProgressHolderDao> {
  private final ProgressHolderModule module;

  private final Provider<ApplicationDatabase> applicationDatabaseProvider;

  public ProgressHolderModule_ProvideProgressHolderDaoFactory(ProgressHolderModule module,
      Provider<ApplicationDatabase> applicationDatabaseProvider) {
    this.module = module;
    this.applicationDatabaseProvider = applicationDatabaseProvider;
  }

  @Override
  public ProgressHolderDao get() {
    // Nothing is cached: each call asks the database provider again and calls the module again.
    return proxyProvideProgressHolderDao(module, applicationDatabaseProvider.get());
  }

  public static ProgressHolderModule_ProvideProgressHolderDaoFactory create(ProgressHolderModule module,
      Provider<ApplicationDatabase> applicationDatabaseProvider) {
    return new ProgressHolderModule_ProvideProgressHolderDaoFactory(module, applicationDatabaseProvider);
  }

  public static ProgressHolderDao proxyProvideProgressHolderDao(ProgressHolderModule instance,
      ApplicationDatabase applicationDatabase) {
    // checkNotNull throws NullPointerException with this message when the module method returns
    // null.
    return Preconditions.checkNotNull(instance.provideProgressHolderDao(applicationDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}

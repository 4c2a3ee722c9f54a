/*
 * Supplies QuoteDao through HomeModule.provideQuoteDao, fetching an ApplicationDatabase from the
 * stored provider each time get runs. create builds the factory, and proxyProvideQuoteDao calls
 * the module directly with a database the caller supplies.
 */
package app.solnefen.android.home;

import app.solnefen.android.db.ApplicationDatabase;
import app.solnefen.android.home.dao.QuoteDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideQuoteDaoFactory implements Factory<QuoteDao> {
  private final HomeModule module;

  private final Provider<ApplicationDatabase> applicationDatabaseProvider;

  public HomeModule_ProvideQuoteDaoFactory(HomeModule module,
      Provider<ApplicationDatabase> applicationDatabaseProvider) {
    this.module = module;
    this.applicationDatabaseProvider = applicationDatabaseProvider;
  }

  @Override
  public QuoteDao get() {
    // Turns a null DAO into a NullPointerException with the quoted message.
    return Preconditions.checkNotNull(
        module.provideQuoteDao(applicationDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HomeModule_ProvideQuoteDaoFactory create(HomeModule module,
      Provider<ApplicationDatabase> applicationDatabaseProvider) {
    return new HomeModule_ProvideQuoteDaoFactory(module, applicationDatabaseProvider);
  }

  /**
   * Applies the same null check as get to the passed module and database, without using this
   * factory's fields.
   */
  public static QuoteDao proxyProvideQuoteDao(HomeModule instance,
      ApplicationDatabase applicationDatabase) {
    return Preconditions.checkNotNull(
        instance.provideQuoteDao(applicationDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}

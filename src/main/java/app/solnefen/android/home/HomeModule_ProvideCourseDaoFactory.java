/*
 * Supplies CourseDao to the injection graph through HomeModule.provideCourseDao. Each get call
 * asks the stored provider for an ApplicationDatabase and passes it to the module. create builds
 * the factory, and proxyProvideCourseDao calls the module directly with a database already in
 * hand.
 */
package app.solnefen.android.home;

import app.solnefen.android.db.ApplicationDatabase;
import app.solnefen.android.home.dao.CourseDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideCourseDaoFactory implements Factory<CourseDao> {
  private final HomeModule module;

  private final Provider<ApplicationDatabase> applicationDatabaseProvider;

  public HomeModule_ProvideCourseDaoFactory(HomeModule module,
      Provider<ApplicationDatabase> applicationDatabaseProvider) {
    this.module = module;
    this.applicationDatabaseProvider = applicationDatabaseProvider;
  }

  @Override
  public CourseDao get() {
    // If the module returns null, checkNotNull throws NullPointerException with the quoted
    // message, so null never reaches an injection site.
    return Preconditions.checkNotNull(
        module.provideCourseDao(applicationDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HomeModule_ProvideCourseDaoFactory create(HomeModule module,
      Provider<ApplicationDatabase> applicationDatabaseProvider) {
    return new HomeModule_ProvideCourseDaoFactory(module, applicationDatabaseProvider);
  }

  /**
   * Applies the same null check as get, but takes the module and database as arguments instead of
   * reading this factory's fields.
   */
  public static CourseDao proxyProvideCourseDao(HomeModule instance,
      ApplicationDatabase applicationDatabase) {
    return Preconditions.checkNotNull(
        instance.provideCourseDao(applicationDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}

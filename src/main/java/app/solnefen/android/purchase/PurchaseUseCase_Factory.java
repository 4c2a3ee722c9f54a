/*
 * Builds PurchaseUseCase for Dagger from four providers, one per constructor argument. Each get()
 * call asks every provider again and returns a new PurchaseUseCase, so whether dependencies are
 * shared depends on how the providers are scoped.
 */
package app.solnefen.android.purchase;

import app.solnefen.android.home.dao.CourseDao;
import app.solnefen.android.home.dao.LevelDao;
import app.solnefen.android.home.dao.TopicDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseUseCase_Factory implements Factory<PurchaseUseCase> {
  private final Provider<PurchaseRepository> purchaseRepositoryProvider;

  private final Provider<CourseDao> courseDaoProvider;

  private final Provider<LevelDao> levelDaoProvider;

  private final Provider<TopicDao> topicDaoProvider;

  public PurchaseUseCase_Factory(
      Provider<PurchaseRepository> purchaseRepositoryProvider,
      Provider<CourseDao> courseDaoProvider,
      Provider<LevelDao> levelDaoProvider,
      Provider<TopicDao> topicDaoProvider) {
    this.purchaseRepositoryProvider = purchaseRepositoryProvider;
    this.courseDaoProvider = courseDaoProvider;
    this.levelDaoProvider = levelDaoProvider;
    this.topicDaoProvider = topicDaoProvider;
  }

  @Override
  public PurchaseUseCase get() {
    // The argument order must match the PurchaseUseCase constructor: repository, then course,
    // level and topic DAO.
    return new PurchaseUseCase(
        purchaseRepositoryProvider.get(), courseDaoProvider.get(), levelDaoProvider.get(), topicDaoProvider.get());
  }

  /**
   * Static alternative to the constructor; it does no other work.
   */
  public static PurchaseUseCase_Factory create(
      Provider<PurchaseRepository> purchaseRepositoryProvider,
      Provider<CourseDao> courseDaoProvider,
      Provider<LevelDao> levelDaoProvider,
      Provider<TopicDao> topicDaoProvider) {
    return new PurchaseUseCase_Factory(purchaseRepositoryProvider, courseDaoProvider, levelDaoProvider, topicDaoProvider);
  }
}

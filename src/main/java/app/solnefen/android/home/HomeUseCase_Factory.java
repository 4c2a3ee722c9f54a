/*
 * Builds HomeUseCase instances for the dependency graph from seven stored providers, one for each
 * constructor argument. Construction only keeps the providers. get resolves every one of them and
 * calls the constructor, so each get yields a new HomeUseCase built from whatever the providers
 * return at that moment.
 */
package app.solnefen.android.home;

import app.solnefen.android.home.dao.CourseDao;
import app.solnefen.android.home.dao.HomePartDao;
import app.solnefen.android.home.dao.LevelDao;
import app.solnefen.android.home.dao.QuoteDao;
import app.solnefen.android.home.dao.TopicDao;
import app.solnefen.android.session.SessionDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeUseCase_Factory implements Factory<HomeUseCase> {
  private final Provider<CourseDao> courseDaoProvider;

  private final Provider<LevelDao> levelDaoProvider;

  private final Provider<TopicDao> topicDaoProvider;

  private final Provider<SessionDao> sessionDaoProvider;

  private final Provider<QuoteDao> quoteDaoProvider;

  private final Provider<HomePartDao> partDaoProvider;

  private final Provider<HomeRepository> homeRepositoryProvider;

  public HomeUseCase_Factory(Provider<CourseDao> courseDaoProvider,
      Provider<LevelDao> levelDaoProvider, Provider<TopicDao> topicDaoProvider,
      Provider<SessionDao> sessionDaoProvider, Provider<QuoteDao> quoteDaoProvider,
      Provider<HomePartDao> partDaoProvider, Provider<HomeRepository> homeRepositoryProvider) {
    this.courseDaoProvider = courseDaoProvider;
    this.levelDaoProvider = levelDaoProvider;
    this.topicDaoProvider = topicDaoProvider;
    this.sessionDaoProvider = sessionDaoProvider;
    this.quoteDaoProvider = quoteDaoProvider;
    this.partDaoProvider = partDaoProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  @Override
  public HomeUseCase get() {
    // The argument order must match HomeUseCase's constructor: the DAOs for courses, levels,
    // topics, sessions and quotes, then the part DAO, then the repository. Changing that
    // constructor means updating this call, the fields and create together.
    return new HomeUseCase(courseDaoProvider.get(), levelDaoProvider.get(), topicDaoProvider.get(), sessionDaoProvider.get(), quoteDaoProvider.get(), partDaoProvider.get(), homeRepositoryProvider.get());
  }

  /**
   * Works the same as the constructor, so wiring code can obtain the factory without resolving any
   * dependency.
   */
  public static HomeUseCase_Factory create(Provider<CourseDao> courseDaoProvider,
      Provider<LevelDao> levelDaoProvider, Provider<TopicDao> topicDaoProvider,
      Provider<SessionDao> sessionDaoProvider, Provider<QuoteDao> quoteDaoProvider,
      Provider<HomePartDao> partDaoProvider, Provider<HomeRepository> homeRepositoryProvider) {
    return new HomeUseCase_Factory(courseDaoProvider, levelDaoProvider, topicDaoProvider, sessionDaoProvider, quoteDaoProvider, partDaoProvider, homeRepositoryProvider);
  }
}

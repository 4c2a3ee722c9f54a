/*
 * Tells dependency injection how the home feature gets its data access objects, repository and
 * view model. Six methods each return a DAO from the injected ApplicationDatabase.
 * provideHomeRepository wraps a ServiceCall, and provideHomeViewModel joins a HomeUseCase with a
 * SchedulersFacade. No method declares a scope, so every request for a type calls its method
 * again.
 */
package app.solnefen.android.home;

import app.solnefen.android.common.http.ServiceCall;
import app.solnefen.android.db.ApplicationDatabase;
import app.solnefen.android.home.dao.CourseDao;
import app.solnefen.android.home.dao.HomePartDao;
import app.solnefen.android.home.dao.LevelDao;
import app.solnefen.android.home.dao.QuoteDao;
import app.solnefen.android.home.dao.TopicDao;
import app.solnefen.android.rx.SchedulersFacade;
import app.solnefen.android.session.SessionDao;

import dagger.Provides;

/**
 * Holds no fields, so one instance can be shared by all the factories that call it.
 */
@dagger.Module
public class HomeModule {

    @Provides
    CourseDao provideCourseDao(ApplicationDatabase applicationDatabase) {
        // Returns whatever the database hands out; the matching factory turns a null result into
        // an exception.
        return applicationDatabase.courseDao();
    }

    @Provides
    LevelDao provideLevelDao(ApplicationDatabase applicationDatabase) {
        return applicationDatabase.levelDao();
    }

    @Provides
    TopicDao provideTopicDao(ApplicationDatabase applicationDatabase) {
        return applicationDatabase.topicDao();
    }

    @Provides
    SessionDao provideSessionDao(ApplicationDatabase applicationDatabase) {
        return applicationDatabase.sessionDao();
    }

    @Provides
    QuoteDao provideQuoteDao(ApplicationDatabase applicationDatabase) {
        return applicationDatabase.quoteDao();
    }

    @Provides
    HomePartDao provideHomePartDao(ApplicationDatabase applicationDatabase) {
        return applicationDatabase.homePartDao();
    }

    @Provides
    HomeRepository provideHomeRepository(ServiceCall serviceCall) {
        // The repository is given only the ServiceCall; none of the DAOs provided above are passed
        // to it.
        return new HomeRepository(serviceCall);
    }

    /**
     * No scope is declared, so each injection builds a new HomeViewModel.
     */
    @Provides
    HomeViewModel provideHomeViewModel(HomeUseCase homeUseCase, SchedulersFacade schedulersFacade) {
        return new HomeViewModel(homeUseCase, schedulersFacade);
    }
}

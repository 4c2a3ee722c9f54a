/*
 * Dagger module for the purchase feature. It supplies the repository and the view model, and it
 * takes the course, level and topic DAOs from the shared ApplicationDatabase. None of the methods
 * carries a scope annotation, so Dagger calls them again for each injection; the repository and
 * view model are therefore built fresh each time.
 */
package app.solnefen.android.purchase;

import app.solnefen.android.common.http.ServiceCall;
import app.solnefen.android.db.ApplicationDatabase;
import app.solnefen.android.home.dao.CourseDao;
import app.solnefen.android.home.dao.LevelDao;
import app.solnefen.android.home.dao.TopicDao;
import app.solnefen.android.rx.SchedulersFacade;

import dagger.Provides;

@dagger.Module
public class PurchaseModule {
    /**
     * Provides the repository for purchase requests.
     *
     * @return purchase repository
     */
    @Provides
    PurchaseRepository providePurchaseRepository(ServiceCall serviceCall) {
        return new PurchaseRepository(serviceCall);
    }

    @Provides
    CourseDao provideCourseDao(ApplicationDatabase applicationDatabase) {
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

    /**
     * PurchaseUseCase and SchedulersFacade come from other bindings in the graph; this module only
     * passes them to the constructor.
     */
    @Provides
    PurchaseViewModel providePurchaseViewModel(PurchaseUseCase purchaseUseCase, SchedulersFacade schedulersFacade) {
        return new PurchaseViewModel(purchaseUseCase, schedulersFacade);
    }
}

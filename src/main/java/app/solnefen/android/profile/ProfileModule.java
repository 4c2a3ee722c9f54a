/*
 * Dagger module for the profile feature. It builds the repository from the HTTP ServiceCall, takes
 * both DAOs from ApplicationDatabase, and builds the view model from the use case and the
 * schedulers facade.
 */
package app.solnefen.android.profile;

import app.solnefen.android.common.http.ServiceCall;
import app.solnefen.android.db.ApplicationDatabase;
import app.solnefen.android.rx.SchedulersFacade;

import dagger.Module;
import dagger.Provides;

@Module
public class ProfileModule {

    @Provides
    ProfileRepository provideProfileRepository(ServiceCall serviceCall){
        return new ProfileRepository(serviceCall);
    }

    @Provides
    ProfileDao provideProfileDao(ApplicationDatabase applicationDatabase){
        // Does not create a DAO itself; it returns whatever the database gives for profileDao.
        return applicationDatabase.profileDao();
    }

    @Provides
    WeekDayDao provideWeekDayDao(ApplicationDatabase applicationDatabase){
        return applicationDatabase.weekDayDao();
    }

    @Provides
    ProfileViewModel provideProfileViewModel(ProfileUseCase profileUseCase, SchedulersFacade schedulersFacade){
        return new ProfileViewModel(profileUseCase,schedulersFacade);
    }
}

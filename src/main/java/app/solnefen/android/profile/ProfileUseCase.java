/*
 * Connects the remote profile fetch to local storage. loadProfile reads from the network through
 * the repository. saveProfile replaces the stored profile and its week days, and the two offline
 * methods read them back from the DAOs.
 */
package app.solnefen.android.profile;

import io.reactivex.Observable;

import java.util.ArrayList;

import javax.inject.Inject;

public class ProfileUseCase {


    private final ProfileRepository profileRepository;
    private final WeekDayDao weekDayDao;
    private final ProfileDao profileDao;

    @Inject
    public ProfileUseCase(ProfileRepository profileRepository, WeekDayDao weekDayDao, ProfileDao profileDao) {
        this.profileRepository = profileRepository;
        this.weekDayDao = weekDayDao;
        this.profileDao = profileDao;
    }

    Observable<Profile> loadProfile(String username) {
        return profileRepository.loadProfile(username);
    }

    void saveProfile(Profile profile) {
        // The week days are copied before anything is deleted, so a null list throws before the
        // tables change.
        ArrayList<WeekDay> weekDays = new ArrayList<WeekDay>();
        weekDays.addAll(profile.getWeekDaysInfo());
        // Both tables are cleared before inserting, which leaves one stored profile. These four
        // calls share no transaction here, so a failure after the deletes leaves the tables empty.
        profileDao.delete();
        weekDayDao.deleteAll();
        profileDao.insert(profile);
        weekDayDao.insertAll(weekDays);
    }

    Profile loadOfflineProfile() {
        // Returns null when no profile has been saved.
        return profileDao.find();
    }

    ArrayList<WeekDay> loadOfflineWeekDay() {
        return (ArrayList<WeekDay>) weekDayDao.findAll();
    }

}

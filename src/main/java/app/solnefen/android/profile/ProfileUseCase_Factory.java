/*
 * Supplies Dagger with ProfileUseCase instances built from three providers: the repository,
 * WeekDayDao and ProfileDao. Each get() call asks every provider for an instance and constructs a
 * new ProfileUseCase, so this factory does no caching of its own. Any scoping depends on the
 * providers passed in. The static create method is a shortcut for the constructor.
 */
package app.solnefen.android.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileUseCase_Factory implements Factory<ProfileUseCase> {
    private final Provider<ProfileRepository> profileRepositoryProvider;
    private final Provider<WeekDayDao> weekDayDaoProvider;
    private final Provider<ProfileDao> profileDaoProvider;

    public ProfileUseCase_Factory(Provider<ProfileRepository> profileRepositoryProvider, Provider<WeekDayDao> weekDayDaoProvider,
                                  Provider<ProfileDao> profileDaoProvider) {
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.weekDayDaoProvider = weekDayDaoProvider;
        this.profileDaoProvider = profileDaoProvider;
    }

    @Override
    public ProfileUseCase get() {
        // The arguments follow the ProfileUseCase constructor's parameter order: repository, then
        // the week-day DAO, then the profile DAO.
        return new ProfileUseCase(profileRepositoryProvider.get(), weekDayDaoProvider.get(), profileDaoProvider.get());
    }

    public static ProfileUseCase_Factory create(Provider<ProfileRepository> profileRepositoryProvider, Provider<WeekDayDao> weekDayDaoProvider,
                                                Provider<ProfileDao> profileDaoProvider) {
        return new ProfileUseCase_Factory(profileRepositoryProvider, weekDayDaoProvider, profileDaoProvider);
    }
}

package app.solnefen.android.profile;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.solnefen.android.common.viewmodel.Response;
import app.solnefen.android.rx.SchedulersFacade;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

public class ProfileViewModel extends ViewModel {
  private final CompositeDisposable disposables = new CompositeDisposable();
  private final SchedulersFacade schedulersFacade;
  private final ProfileUseCase profileUseCase;
  final private MutableLiveData<Response<Profile>> profileResponse = new MutableLiveData<>();

  ProfileViewModel(ProfileUseCase profileUseCase, SchedulersFacade schedulersFacade) {
    this.schedulersFacade = schedulersFacade;
    this.profileUseCase = profileUseCase;
  }

  @Override
  protected void onCleared() {
    // clear() disposes the subscriptions but leaves the container usable.
    disposables.clear();
  }

  MutableLiveData<Response<Profile>> profileResponse() {
    return profileResponse;
  }

  /**
   * Each call adds a new subscription; earlier ones keep running until the view model is cleared.
   */
  void loadProfile(String username) {
    loadProfile(profileUseCase, username);
  }

  private void loadProfile(final ProfileUseCase profileUseCase, final String username) {
    // The locally stored profile is emitted first, then the one fetched from the server
    Observable<Profile> offlineProfile = Observable.<Profile>create(emitter -> {
      Profile localProfile = profileUseCase.loadOfflineProfile();
      if (localProfile != null) {
        // The week days are attached before onNext, so the observer sees them with the profile.
        localProfile.setWeekDaysInfo(profileUseCase.loadOfflineWeekDay());
        emitter.onNext(localProfile);
      }
      emitter.onComplete();
    }).subscribeOn(schedulersFacade.computation());

    Observable<Profile> onlineProfile = profileUseCase.loadProfile(username)
            .map(profile -> {
              // Saving runs as a separate fire-and-forget subscription, not added to disposables,
              // so onCleared does not stop it; a save failure is printed, as the screen prints a
              // load error, and never replaces the profile being shown.
              Observable.create(subscriber -> {
                profileUseCase.saveProfile(profile);
                subscriber.onComplete();
              }).subscribeOn(schedulersFacade.computation()).subscribe(saved -> { }, Throwable::printStackTrace);
              return profile;
            }).subscribeOn(schedulersFacade.io());

    // Both sources post through the same callbacks, so a success can arrive twice; an error from
    // the online source replaces an already shown offline success.
    disposables.add(Observable.concat(offlineProfile, onlineProfile)
        .doOnSubscribe(__ -> profileResponse.postValue(Response.loading()))
        .subscribeOn(schedulersFacade.ui())
        .subscribe(
            greeting -> profileResponse.postValue(Response.success(greeting)),
            throwable -> profileResponse.postValue(Response.error(throwable))
        )
    );
  }
}

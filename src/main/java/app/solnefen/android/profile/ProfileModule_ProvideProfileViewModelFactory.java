/*
 * Dagger factory that produces a ProfileViewModel from two dependencies. On each call, get
 * resolves the ProfileUseCase and the SchedulersFacade from their providers and passes them to
 * ProfileModule.provideProfileViewModel. The static proxy does the same with instances the caller
 * supplies, and create only wires the providers in.
 */
package app.solnefen.android.profile;

import app.solnefen.android.rx.SchedulersFacade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("NullableProblems")
public final class ProfileModule_ProvideProfileViewModelFactory implements Factory<ProfileViewModel> {
  private final ProfileModule module;

  private final Provider<ProfileUseCase> profileUseCaseProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public ProfileModule_ProvideProfileViewModelFactory(ProfileModule module,
      Provider<ProfileUseCase> profileUseCaseProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.module = module;
    this.profileUseCaseProvider = profileUseCaseProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public ProfileViewModel get() {
    // The use case provider is called before the schedulers provider, following argument order.
    // The module builds a new view model on each get, and a null result throws a
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideProfileViewModel(profileUseCaseProvider.get(), schedulersFacadeProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProfileModule_ProvideProfileViewModelFactory create(ProfileModule module,
      Provider<ProfileUseCase> profileUseCaseProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new ProfileModule_ProvideProfileViewModelFactory(module, profileUseCaseProvider, schedulersFacadeProvider);
  }

  public static ProfileViewModel proxyProvideProfileViewModel(ProfileModule instance,
      ProfileUseCase profileUseCase, SchedulersFacade schedulersFacade) {
    // Skips the providers entirely; the caller owns the use case and schedulers it passes in.
    return Preconditions.checkNotNull(instance.provideProfileViewModel(profileUseCase, schedulersFacade), "Cannot return null from a non-@Nullable @Provides method");
  }
}

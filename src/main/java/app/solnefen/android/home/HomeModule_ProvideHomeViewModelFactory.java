/*
 * Each get resolves both providers, HomeUseCase first and SchedulersFacade second, because Java
 * evaluates arguments left to right. It then passes them to HomeModule.provideHomeViewModel. Since
 * that method creates the object with new, every get yields a different HomeViewModel, even though
 * the two dependencies may come back shared, depending on their providers. create and
 * proxyProvideHomeViewModel offer the construction and direct-call forms.
 */
package app.solnefen.android.home;

import app.solnefen.android.rx.SchedulersFacade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for HomeViewModel.
 */
public final class HomeModule_ProvideHomeViewModelFactory implements Factory<HomeViewModel> {
  private final HomeModule module;

  private final Provider<HomeUseCase> homeUseCaseProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public HomeModule_ProvideHomeViewModelFactory(HomeModule module,
      Provider<HomeUseCase> homeUseCaseProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.module = module;
    this.homeUseCaseProvider = homeUseCaseProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public HomeViewModel get() {
    // A null from the module throws NullPointerException here rather than being injected.
    return Preconditions.checkNotNull(
        module.provideHomeViewModel(homeUseCaseProvider.get(), schedulersFacadeProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HomeModule_ProvideHomeViewModelFactory create(HomeModule module,
      Provider<HomeUseCase> homeUseCaseProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new HomeModule_ProvideHomeViewModelFactory(module, homeUseCaseProvider, schedulersFacadeProvider);
  }

  /**
   * Takes both dependencies as arguments, bypassing the stored providers, with the same null
   * check.
   */
  public static HomeViewModel proxyProvideHomeViewModel(HomeModule instance,
      HomeUseCase homeUseCase, SchedulersFacade schedulersFacade) {
    return Preconditions.checkNotNull(
        instance.provideHomeViewModel(homeUseCase, schedulersFacade), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Builds SessionViewModel for Dagger from a SessionUseCase and a SchedulersFacade. get uses the
 * providers stored at construction, while the static proxy takes both values directly.
 */
package app.solnefen.android.session;

import app.solnefen.android.rx.SchedulersFacade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionModule_ProvideSessionViewModelFactory implements Factory<SessionViewModel> {
  private final SessionModule module;

  private final Provider<SessionUseCase> sessionUseCaseProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public SessionModule_ProvideSessionViewModelFactory(SessionModule module,
      Provider<SessionUseCase> sessionUseCaseProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.module = module;
    this.sessionUseCaseProvider = sessionUseCaseProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public SessionViewModel get() {
    // On every call both providers are asked in this order, use case then schedulers, and
    // provideSessionViewModel constructs a new view model each time, so two gets give two distinct
    // instances.
    return Preconditions.checkNotNull(module.provideSessionViewModel(sessionUseCaseProvider.get(), schedulersFacadeProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SessionModule_ProvideSessionViewModelFactory create(SessionModule module,
      Provider<SessionUseCase> sessionUseCaseProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new SessionModule_ProvideSessionViewModelFactory(module, sessionUseCaseProvider, schedulersFacadeProvider);
  }

  /**
   * The proxy skips the providers entirely but applies the same non-null check to the module's
   * result.
   */
  public static SessionViewModel proxyProvideSessionViewModel(SessionModule instance,
      SessionUseCase sessionUseCase, SchedulersFacade schedulersFacade) {
    return Preconditions.checkNotNull(instance.provideSessionViewModel(sessionUseCase, schedulersFacade), "Cannot return null from a non-@Nullable @Provides method");
  }
}

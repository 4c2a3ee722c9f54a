package app.solnefen.android.session;

import app.solnefen.android.common.http.ServiceCall;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the session repository; a ServiceCall is fetched from its provider on every get
 * call.
 */
public final class SessionModule_ProvideTopicRepositoryFactory implements Factory<SessionRepository> {
  private final SessionModule module;

  private final Provider<ServiceCall> serviceCallProvider;

  public SessionModule_ProvideTopicRepositoryFactory(SessionModule module,
      Provider<ServiceCall> serviceCallProvider) {
    this.module = module;
    this.serviceCallProvider = serviceCallProvider;
  }

  @Override
  public SessionRepository get() {
    // The provides method is not nullable, so a null result throws at once.
    return Preconditions.checkNotNull(module.provideTopicRepository(serviceCallProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SessionModule_ProvideTopicRepositoryFactory create(SessionModule module,
      Provider<ServiceCall> serviceCallProvider) {
    return new SessionModule_ProvideTopicRepositoryFactory(module, serviceCallProvider);
  }

  /**
   * Same null check as get, but for callers that already hold a ServiceCall.
   */
  public static SessionRepository proxyProvideTopicRepository(SessionModule instance,
      ServiceCall serviceCall) {
    return Preconditions.checkNotNull(instance.provideTopicRepository(serviceCall), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies SessionRepository to Dagger. get resolves a ServiceCall through the stored provider and
 * passes it to SessionModule.provideSessionRepository, and the static proxy does the same with a
 * ServiceCall given directly.
 */
package app.solnefen.android.session;

import app.solnefen.android.common.http.ServiceCall;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionModule_ProvideSessionRepositoryFactory implements Factory<SessionRepository> {
  private final SessionModule module;

  private final Provider<ServiceCall> serviceCallProvider;

  public SessionModule_ProvideSessionRepositoryFactory(SessionModule module,
      Provider<ServiceCall> serviceCallProvider) {
    this.module = module;
    this.serviceCallProvider = serviceCallProvider;
  }

  @Override
  public SessionRepository get() {
    // Each get asks for a ServiceCall and builds a new SessionRepository, since
    // provideSessionRepository constructs one per call; checkNotNull rejects a null result.
    return Preconditions.checkNotNull(module.provideSessionRepository(serviceCallProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SessionModule_ProvideSessionRepositoryFactory create(SessionModule module,
      Provider<ServiceCall> serviceCallProvider) {
    return new SessionModule_ProvideSessionRepositoryFactory(module, serviceCallProvider);
  }

  public static SessionRepository proxyProvideSessionRepository(SessionModule instance,
      ServiceCall serviceCall) {
    return Preconditions.checkNotNull(instance.provideSessionRepository(serviceCall), "Cannot return null from a non-@Nullable @Provides method");
  }
}

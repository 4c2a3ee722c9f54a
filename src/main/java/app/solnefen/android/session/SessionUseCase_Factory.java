/*
 * Builds a SessionUseCase from two providers. Each get() asks both providers again and returns a
 * new instance, so whether the repository and DAO are shared depends on the providers given.
 */
package app.solnefen.android.session;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionUseCase_Factory implements Factory<SessionUseCase> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<SessionDao> sessionDaoProvider;

  public SessionUseCase_Factory(Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SessionDao> sessionDaoProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.sessionDaoProvider = sessionDaoProvider;
  }

  @Override
  public SessionUseCase get() {
    return new SessionUseCase(sessionRepositoryProvider.get(), sessionDaoProvider.get());
  }

  /**
   * Same as calling the constructor: it only stores the two providers and resolves nothing until
   * get().
   */
  public static SessionUseCase_Factory create(Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SessionDao> sessionDaoProvider) {
    return new SessionUseCase_Factory(sessionRepositoryProvider, sessionDaoProvider);
  }
}

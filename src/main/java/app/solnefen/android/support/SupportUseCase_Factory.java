/*
 * Supplies SupportUseCase instances, each constructed from the repository provider.
 */
package app.solnefen.android.support;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupportUseCase_Factory implements Factory<SupportUseCase> {
  private final Provider<SupportRepository> repositoryProvider;

  public SupportUseCase_Factory(Provider<SupportRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * No caching: every get builds a new use case around a freshly fetched repository.
   */
  @Override
  public SupportUseCase get() {
    return new SupportUseCase(repositoryProvider.get());
  }

  public static SupportUseCase_Factory create(Provider<SupportRepository> repositoryProvider) {
    return new SupportUseCase_Factory(repositoryProvider);
  }
}

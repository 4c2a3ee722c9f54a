/*
 * Dagger factory that builds a new PartUseCase on every get(). It takes a PartRepository and a
 * PartDao from its providers at that moment. Unlike the module factories, it calls a constructor
 * directly, so there is no null check.
 */
package app.solnefen.android.part;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PartUseCase_Factory implements Factory<PartUseCase> {
  private final Provider<PartRepository> partRepositoryProvider;

  private final Provider<PartDao> partDaoProvider;

  public PartUseCase_Factory(Provider<PartRepository> partRepositoryProvider,
      Provider<PartDao> partDaoProvider) {
    this.partRepositoryProvider = partRepositoryProvider;
    this.partDaoProvider = partDaoProvider;
  }

  @Override
  public PartUseCase get() {
    return new PartUseCase(partRepositoryProvider.get(), partDaoProvider.get());
  }

  public static PartUseCase_Factory create(Provider<PartRepository> partRepositoryProvider,
      Provider<PartDao> partDaoProvider) {
    return new PartUseCase_Factory(partRepositoryProvider, partDaoProvider);
  }
}

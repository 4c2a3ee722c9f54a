/*
 * Dagger factory for ProgressHolderUseCase. Each get() asks both providers for their current
 * instances and builds a new use case, and create wraps the two providers in a new factory.
 */
package app.solnefen.android.progressholder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgressHolderUseCase_Factory implements Factory<ProgressHolderUseCase> {
  private final Provider<ProgressHolderRepository> progressHolderRepositoryProvider;

  private final Provider<ProgressHolderDao> progressHolderDaoProvider;

  public ProgressHolderUseCase_Factory(
      Provider<ProgressHolderRepository> progressHolderRepositoryProvider,
      Provider<ProgressHolderDao> progressHolderDaoProvider) {
    this.progressHolderRepositoryProvider = progressHolderRepositoryProvider;
    this.progressHolderDaoProvider = progressHolderDaoProvider;
  }

  @Override
  public ProgressHolderUseCase get() {
    // A new use case is built on every call; whether the repository and DAO are shared depends on
    // the providers' scope.
    return new ProgressHolderUseCase(progressHolderRepositoryProvider.get(), progressHolderDaoProvider.get());
  }

  public static ProgressHolderUseCase_Factory create(
      Provider<ProgressHolderRepository> progressHolderRepositoryProvider,
      Provider<ProgressHolderDao> progressHolderDaoProvider) {
    return new ProgressHolderUseCase_Factory(progressHolderRepositoryProvider, progressHolderDaoProvider);
  }
}

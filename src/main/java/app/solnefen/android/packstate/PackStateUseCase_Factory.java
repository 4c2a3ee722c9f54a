/*
 * Builds a new PackStateUseCase on each get, passing in a repository taken from the provider at
 * that moment. create gives a component a factory bound to that provider.
 */
package app.solnefen.android.packstate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PackStateUseCase_Factory implements Factory<PackStateUseCase> {
  private final Provider<PackStateRepository> packStateRepositoryProvider;

  public PackStateUseCase_Factory(Provider<PackStateRepository> packStateRepositoryProvider) {
    this.packStateRepositoryProvider = packStateRepositoryProvider;
  }

  @Override
  public PackStateUseCase get() {
    return new PackStateUseCase(packStateRepositoryProvider.get());
  }

  public static PackStateUseCase_Factory create(
      Provider<PackStateRepository> packStateRepositoryProvider) {
    return new PackStateUseCase_Factory(packStateRepositoryProvider);
  }
}

/*
 * Implements Dagger's Factory for the name use case: each get() builds a new RegisterNameUseCase
 * around whatever repository its provider returns. create only wraps the provider.
 */
package app.solnefen.android.registerusername;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterNameUseCase_Factory implements Factory<RegisterNameUseCase> {
  private final Provider<RegisterNameRepository> registerNameRepositoryProvider;

  public RegisterNameUseCase_Factory(Provider<RegisterNameRepository> registerNameRepositoryProvider) {
    this.registerNameRepositoryProvider = registerNameRepositoryProvider;
  }

  @Override
  public RegisterNameUseCase get() {
    return new RegisterNameUseCase(registerNameRepositoryProvider.get());
  }

  public static RegisterNameUseCase_Factory create(
      Provider<RegisterNameRepository> registerNameRepositoryProvider) {
    return new RegisterNameUseCase_Factory(registerNameRepositoryProvider);
  }
}

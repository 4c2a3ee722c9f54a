/*
 * Dagger factory that produces a ProfileRepository by passing the ServiceCall from its provider to
 * ProfileModule.provideProfileRepository. get resolves the ServiceCall on each call, and the
 * static proxy takes one directly. Both paths reject a null result with a NullPointerException.
 */
package app.solnefen.android.profile;

import app.solnefen.android.common.http.ServiceCall;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("NullableProblems")
public final class ProfileModule_ProvideProfileRepositoryFactory implements Factory<ProfileRepository> {
  private final ProfileModule module;

  private final Provider<ServiceCall> serviceCallProvider;

  public ProfileModule_ProvideProfileRepositoryFactory(ProfileModule module,
      Provider<ServiceCall> serviceCallProvider) {
    this.module = module;
    this.serviceCallProvider = serviceCallProvider;
  }

  @Override
  public ProfileRepository get() {
    // The module constructs a new ProfileRepository on every call, so each get returns a fresh
    // instance.
    return Preconditions.checkNotNull(module.provideProfileRepository(serviceCallProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProfileModule_ProvideProfileRepositoryFactory create(ProfileModule module,
      Provider<ServiceCall> serviceCallProvider) {
    return new ProfileModule_ProvideProfileRepositoryFactory(module, serviceCallProvider);
  }

  public static ProfileRepository proxyProvideProfileRepository(ProfileModule instance,
      ServiceCall serviceCall) {
    return Preconditions.checkNotNull(instance.provideProfileRepository(serviceCall), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Dagger factory that supplies ServiceCall by handing the Application from its provider to
 * AppModule.provideNetworkCall, which builds the ServiceCall from the application's session.
 */
package app.solnefen.android.di;

import app.solnefen.android.Application;
import app.solnefen.android.common.http.ServiceCall;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideNetworkCallFactory implements Factory<ServiceCall> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideNetworkCallFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ServiceCall get() {
    // Each call resolves the Application afresh and asks the module again; a null result is
    // rejected with a NullPointerException.
    return Preconditions.checkNotNull(module.provideNetworkCall(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideNetworkCallFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideNetworkCallFactory(module, applicationProvider);
  }

  /**
   * Same construction and null check, for callers that hold the module and the Application
   * directly.
   */
  public static ServiceCall proxyProvideNetworkCall(AppModule instance, Application application) {
    return Preconditions.checkNotNull(instance.provideNetworkCall(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}

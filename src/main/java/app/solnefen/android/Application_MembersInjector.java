/*
 * Injects the application's dispatchingAndroidInjector field from a Provider, in the Dagger
 * MembersInjector form. The constructor and create only store the provider, and injectMembers
 * calls get on it at each injection.
 */
package app.solnefen.android;

import com.bluelinelabs.conductor.Controller;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class Application_MembersInjector implements MembersInjector<Application> {
  private final Provider<DispatchingAndroidInjector<Controller>> dispatchingAndroidInjectorProvider;

  public Application_MembersInjector(Provider<DispatchingAndroidInjector<Controller>> dispatchingAndroidInjectorProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<Application> create(Provider<DispatchingAndroidInjector<Controller>> dispatchingAndroidInjectorProvider) {
    return new Application_MembersInjector(dispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(Application instance) {
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  public static void injectDispatchingAndroidInjector(Application instance,
      DispatchingAndroidInjector<Controller> dispatchingAndroidInjector) {
    // Direct assignment works because the field in Application is package-private and this class
    // is in the same package.
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }
}

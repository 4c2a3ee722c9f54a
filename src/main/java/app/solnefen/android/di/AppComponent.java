/*
 * Root Dagger component: it installs the Android and Conductor injection modules plus AppModule
 * and BuildersModule, and injects the Application.
 */
package app.solnefen.android.di;

import app.solnefen.android.Application;

import com.ivianuu.contributer.conductor.ConductorInjectionModule;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;

import javax.inject.Singleton;

@Component(modules = {
    ConductorInjectionModule.class,
    AndroidInjectionModule.class,
    AppModule.class,
    BuildersModule.class
})
@Singleton
public interface AppComponent {

  // The Application has to be bound here before build, because every AppModule provider takes it
  // as a parameter.
  @Component.Builder
  interface Builder {
    @BindsInstance
    Builder application(Application application);

    AppComponent build();
  }

  void inject(Application application);

}

/*
 * Lets HomeController be injected: a subcomponent built from HomeModule and ProgressHolderModule
 * is declared, and its builder is bound as that controller's injector factory.
 */
package app.solnefen.android.di;

import app.solnefen.android.home.HomeController;
import app.solnefen.android.home.HomeModule;
import app.solnefen.android.progressholder.ProgressHolderModule;

import com.bluelinelabs.conductor.Controller;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BuildersModule_BindHomeController.HomeControllerSubcomponent.class)
public abstract class BuildersModule_BindHomeController {
  private BuildersModule_BindHomeController() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Controller> bindAndroidInjectorFactory(
      HomeControllerSubcomponent.Builder builder);

  /**
   * A new subcomponent instance is built each time a HomeController is injected, and it can use
   * the bindings of the component that installs this module.
   */
  @Subcomponent(modules = {
      HomeModule.class, ProgressHolderModule.class
  })
  public interface HomeControllerSubcomponent extends AndroidInjector<HomeController> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<HomeController> {
    }
  }
}

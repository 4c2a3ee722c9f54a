/*
 * Hooks PartController into Dagger: the subcomponent declared here installs PartModule and
 * ProgressHolderModule, and its builder is bound as the controller's injector factory.
 */
package app.solnefen.android.di;

import app.solnefen.android.part.PartController;
import app.solnefen.android.part.PartModule;
import app.solnefen.android.progressholder.ProgressHolderModule;

import com.bluelinelabs.conductor.Controller;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BuildersModule_BindPartController.PartControllerSubcomponent.class)
public abstract class BuildersModule_BindPartController {
  private BuildersModule_BindPartController() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Controller> bindAndroidInjectorFactory(
      PartControllerSubcomponent.Builder builder);

  /**
   * PartModule adds its own bindings, while ProgressHolderModule is the module that every
   * controller subcomponent in these files installs.
   */
  @Subcomponent(
      modules = {
          PartModule.class, ProgressHolderModule.class
  })
  public interface PartControllerSubcomponent extends AndroidInjector<PartController> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PartController> {
    }
  }
}

/*
 * Enables injection of PackStateController through a subcomponent whose bindings come from
 * PackStateModule together with ProgressHolderModule.
 */
package app.solnefen.android.di;

import app.solnefen.android.packstate.PackStateController;
import app.solnefen.android.packstate.PackStateModule;
import app.solnefen.android.progressholder.ProgressHolderModule;

import com.bluelinelabs.conductor.Controller;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BuildersModule_BindPackStateController.PackStateControllerSubcomponent.class)
public abstract class BuildersModule_BindPackStateController {
  private BuildersModule_BindPackStateController() {}

  /**
   * Its builder, bound as an AndroidInjector.Factory into the controller map, creates one
   * subcomponent per injected controller.
   */
  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Controller> bindAndroidInjectorFactory(
      PackStateControllerSubcomponent.Builder builder);

  @Subcomponent(
      modules = {
          PackStateModule.class, ProgressHolderModule.class
  })
  public interface PackStateControllerSubcomponent extends AndroidInjector<PackStateController> {
    // Extends AndroidInjector.Builder, so create(controller) seeds the instance and builds the
    // subcomponent in one step.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PackStateController> {
    }
  }
}

/*
 * Registers RegisterNameController for injection: a subcomponent with RegisterNameModule and
 * ProgressHolderModule is declared here, and its builder is contributed as the controller's
 * injector factory.
 */
package app.solnefen.android.di;

import app.solnefen.android.progressholder.ProgressHolderModule;
import app.solnefen.android.registerusername.RegisterNameController;
import app.solnefen.android.registerusername.RegisterNameModule;

import com.bluelinelabs.conductor.Controller;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BuildersModule_BindRegisterNameController.RegisterNameControllerSubcomponent.class)
public abstract class BuildersModule_BindRegisterNameController {
  private BuildersModule_BindRegisterNameController() {}

  /**
   * A builder is bound rather than a subcomponent because each injection needs a new subcomponent
   * seeded with that controller instance.
   */
  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Controller> bindAndroidInjectorFactory(
      RegisterNameControllerSubcomponent.Builder builder);

  @Subcomponent(
      modules = {
          RegisterNameModule.class, ProgressHolderModule.class
  })
  public interface RegisterNameControllerSubcomponent extends AndroidInjector<RegisterNameController> {
    // No members are added here; seedInstance and build are inherited.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RegisterNameController> {
    }
  }
}

/*
 * Registers Dagger injection for BreakTimePartController: a subcomponent carrying
 * ProgressHolderModule is declared here, and its builder is bound into the multibound map of
 * controller injector factories.
 */
package app.solnefen.android.di;

import app.solnefen.android.breaktime.BreakTimePartController;
import app.solnefen.android.progressholder.ProgressHolderModule;

import com.bluelinelabs.conductor.Controller;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BuildersModule_BindBreakTimePartController.BreakTimePartControllerSubcomponent.class)
public abstract class BuildersModule_BindBreakTimePartController {
  private BuildersModule_BindBreakTimePartController() {}

  /**
   * The builder serves as the AndroidInjector.Factory, so injecting a controller seeds the
   * instance, builds the subcomponent and fills the controller's fields.
   */
  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Controller> bindAndroidInjectorFactory(
      BreakTimePartControllerSubcomponent.Builder builder);

  @Subcomponent(modules = ProgressHolderModule.class)
  public interface BreakTimePartControllerSubcomponent extends
      AndroidInjector<BreakTimePartController> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BreakTimePartController> {
    }
  }
}

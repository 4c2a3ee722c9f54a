/*
 * Sets up injection for LearnExtraPartController through a dedicated subcomponent that installs
 * only ProgressHolderModule, and offers its builder as the injector factory.
 */
package app.solnefen.android.di;

import app.solnefen.android.learnextra.LearnExtraPartController;
import app.solnefen.android.progressholder.ProgressHolderModule;

import com.bluelinelabs.conductor.Controller;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BuildersModule_BindLearnExtraPartController.LearnExtraPartControllerSubcomponent.class)
public abstract class BuildersModule_BindLearnExtraPartController {
  /**
   * Private constructor: the module only declares abstract bindings and is never instantiated.
   */
  private BuildersModule_BindLearnExtraPartController() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Controller> bindAndroidInjectorFactory(
      LearnExtraPartControllerSubcomponent.Builder builder);

  @Subcomponent(modules = ProgressHolderModule.class)
  public interface LearnExtraPartControllerSubcomponent extends
      AndroidInjector<LearnExtraPartController> {
    /**
     * AndroidInjector.Builder receives the controller through seedInstance, then builds the
     * subcomponent that injects it.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LearnExtraPartController> {
    }
  }
}

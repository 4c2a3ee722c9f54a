/*
 * Binds LearnPartController into Dagger injection: a subcomponent with ProgressHolderModule is
 * declared, and its builder becomes the controller's injector factory.
 */
package app.solnefen.android.di;

import app.solnefen.android.learn.LearnPartController;
import app.solnefen.android.progressholder.ProgressHolderModule;

import com.bluelinelabs.conductor.Controller;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BuildersModule_BindLearnPartController.LearnPartControllerSubcomponent.class)
public abstract class BuildersModule_BindLearnPartController {
  private BuildersModule_BindLearnPartController() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Controller> bindAndroidInjectorFactory(
      LearnPartControllerSubcomponent.Builder builder);

  /**
   * The controller is both the seed and the injection target of this subcomponent.
   */
  @Subcomponent(modules = ProgressHolderModule.class)
  public interface LearnPartControllerSubcomponent extends AndroidInjector<LearnPartController> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LearnPartController> {
    }
  }
}

/*
 * Makes PracticePartController injectable by declaring a subcomponent with ProgressHolderModule
 * alone and binding its builder as that controller's injector factory.
 */
package app.solnefen.android.di;

import app.solnefen.android.practicepart.PracticePartController;
import app.solnefen.android.progressholder.ProgressHolderModule;

import com.bluelinelabs.conductor.Controller;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BuildersModule_BindPracticePartController.PracticePartControllerSubcomponent.class)
public abstract class BuildersModule_BindPracticePartController {
  private BuildersModule_BindPracticePartController() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Controller> bindAndroidInjectorFactory(
      PracticePartControllerSubcomponent.Builder builder);

  @Subcomponent(modules = ProgressHolderModule.class)
  public interface PracticePartControllerSubcomponent extends
      AndroidInjector<PracticePartController> {
    /**
     * Empty body: the inherited builder methods are all that Dagger needs.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PracticePartController> {
    }
  }
}

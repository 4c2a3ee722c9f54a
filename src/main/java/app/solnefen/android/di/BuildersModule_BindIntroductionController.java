/*
 * Gives IntroductionController its Dagger subcomponent, with ProgressHolderModule as the only
 * module, and publishes the subcomponent builder as the controller's injector factory.
 */
package app.solnefen.android.di;

import app.solnefen.android.introduction.IntroductionController;
import app.solnefen.android.progressholder.ProgressHolderModule;

import com.bluelinelabs.conductor.Controller;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BuildersModule_BindIntroductionController.IntroductionControllerSubcomponent.class)
public abstract class BuildersModule_BindIntroductionController {
  private BuildersModule_BindIntroductionController() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Controller> bindAndroidInjectorFactory(
      IntroductionControllerSubcomponent.Builder builder);

  @Subcomponent(modules = ProgressHolderModule.class)
  public interface IntroductionControllerSubcomponent extends AndroidInjector<IntroductionController> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<IntroductionController> {
    }
  }
}

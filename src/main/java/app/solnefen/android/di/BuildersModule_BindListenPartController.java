/*
 * Declares the subcomponent that injects ListenPartController, built only from
 * ProgressHolderModule, and binds its builder as the factory used to inject that controller.
 */
package app.solnefen.android.di;

import app.solnefen.android.listen.ListenPartController;
import app.solnefen.android.progressholder.ProgressHolderModule;

import com.bluelinelabs.conductor.Controller;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BuildersModule_BindListenPartController.ListenPartControllerSubcomponent.class)
public abstract class BuildersModule_BindListenPartController {
  private BuildersModule_BindListenPartController() {}

  /**
   * This map contribution is the route from an injection request for this controller to its
   * subcomponent; the map holds factories typed to any Controller subclass.
   */
  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Controller> bindAndroidInjectorFactory(
      ListenPartControllerSubcomponent.Builder builder);

  @Subcomponent(modules = ProgressHolderModule.class)
  public interface ListenPartControllerSubcomponent extends
      AndroidInjector<ListenPartController> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ListenPartController> {
    }
  }
}

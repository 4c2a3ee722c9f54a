/*
 * Provides injection for ProfileController through its own subcomponent, which combines
 * ProfileModule and ProgressHolderModule; the subcomponent builder is bound as the controller's
 * injector factory.
 */
package app.solnefen.android.di;

import app.solnefen.android.profile.ProfileController;
import app.solnefen.android.profile.ProfileModule;
import app.solnefen.android.progressholder.ProgressHolderModule;

import com.bluelinelabs.conductor.Controller;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BuildersModule_BindProfileController.ProfileControllerSubcomponent.class)
public abstract class BuildersModule_BindProfileController {
  private BuildersModule_BindProfileController() {}

  /**
   * The parameter type names the builder to bind, and Dagger reaches it through the subcomponents
   * list on the module annotation.
   */
  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Controller> bindAndroidInjectorFactory(
      ProfileControllerSubcomponent.Builder builder);

  @Subcomponent(
      modules = {
          ProfileModule.class, ProgressHolderModule.class
  })
  public interface ProfileControllerSubcomponent extends AndroidInjector<ProfileController> {
    // The builder seeds the ProfileController instance before building.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ProfileController> {
    }
  }
}

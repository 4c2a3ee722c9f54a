/*
 * Wires RegisterPhoneNumberController into Dagger injection through a subcomponent that installs
 * RegisterPhoneNumberModule and ProgressHolderModule, and binds its builder as the injector
 * factory for that controller.
 */
package app.solnefen.android.di;

import app.solnefen.android.progressholder.ProgressHolderModule;
import app.solnefen.android.registerphonenumber.RegisterPhoneNumberController;
import app.solnefen.android.registerphonenumber.RegisterPhoneNumberModule;

import com.bluelinelabs.conductor.Controller;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BuildersModule_BindRegisterPhoneNumberController.RegisterPhoneNumberControllerSubcomponent.class)
public abstract class BuildersModule_BindRegisterPhoneNumberController {
  /**
   * The private constructor keeps this binding-only module from being instantiated.
   */
  private BuildersModule_BindRegisterPhoneNumberController() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Controller> bindAndroidInjectorFactory(
      RegisterPhoneNumberControllerSubcomponent.Builder builder);

  @Subcomponent(
      modules = {
          RegisterPhoneNumberModule.class, ProgressHolderModule.class
  })
  public interface RegisterPhoneNumberControllerSubcomponent extends AndroidInjector<RegisterPhoneNumberController> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RegisterPhoneNumberController> {
    }
  }
}

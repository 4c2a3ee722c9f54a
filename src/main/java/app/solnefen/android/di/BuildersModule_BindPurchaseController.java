/*
 * Sets up the subcomponent that injects PurchaseController, installing PurchaseModule and
 * ProgressHolderModule, and registers its builder as that controller's injector factory.
 */
package app.solnefen.android.di;

import app.solnefen.android.progressholder.ProgressHolderModule;
import app.solnefen.android.purchase.PurchaseController;
import app.solnefen.android.purchase.PurchaseModule;

import com.bluelinelabs.conductor.Controller;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BuildersModule_BindPurchaseController.PurchaseControllerSubcomponent.class)
public abstract class BuildersModule_BindPurchaseController {
  private BuildersModule_BindPurchaseController() {}

  /**
   * Bound into the map of AndroidInjector factories for Conductor controllers, which is where
   * injection of a PurchaseController looks for it.
   */
  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Controller> bindAndroidInjectorFactory(
      PurchaseControllerSubcomponent.Builder builder);

  @Subcomponent(
      modules = {
          PurchaseModule.class, ProgressHolderModule.class
  })
  public interface PurchaseControllerSubcomponent extends AndroidInjector<PurchaseController> {
    // The controller passed to seedInstance is available inside the subcomponent's graph.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PurchaseController> {
    }
  }
}

/*
 * Wires CertificateController into Dagger injection through its own subcomponent, whose bindings
 * come from CertificateModule and ProgressHolderModule.
 */
package app.solnefen.android.di;

import app.solnefen.android.certificate.CertificateController;
import app.solnefen.android.certificate.CertificateModule;
import app.solnefen.android.progressholder.ProgressHolderModule;

import com.bluelinelabs.conductor.Controller;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BuildersModule_BindCertificateController.CertificateControllerSubcomponent.class)
public abstract class BuildersModule_BindCertificateController {
  private BuildersModule_BindCertificateController() {}

  /**
   * Contributes the subcomponent builder as an injector factory to the controller factory map;
   * without this entry, an injection lookup for this controller finds no factory.
   */
  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Controller> bindAndroidInjectorFactory(
      CertificateControllerSubcomponent.Builder builder);

  @Subcomponent(
      modules = {
          CertificateModule.class, ProgressHolderModule.class
  })
  public interface CertificateControllerSubcomponent extends
      AndroidInjector<CertificateController> {
    // Takes the controller through seedInstance before build, so the subcomponent's bindings can
    // depend on the controller itself.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CertificateController> {
    }
  }
}

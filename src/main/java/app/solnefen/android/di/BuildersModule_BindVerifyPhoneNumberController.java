package app.solnefen.android.di;

import app.solnefen.android.progressholder.ProgressHolderModule;
import app.solnefen.android.verifyphonenumber.VerifyPhoneNumberController;
import app.solnefen.android.verifyphonenumber.VerifyPhoneNumberModule;

import com.bluelinelabs.conductor.Controller;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * This module maps a specific {@link Controller} to a {@link VerifyPhoneNumberControllerSubcomponent}.
 * To bind entities to their subcomponents, {@link dagger.Module#subcomponents()} ties the two together.
 * {@link dagger.Binds @Binds} is used to associate the
 * {@link VerifyPhoneNumberControllerSubcomponent.Builder} with the
 * newly created {@link AndroidInjector.Factory}.
 */
@dagger.Module(subcomponents = BuildersModule_BindVerifyPhoneNumberController.VerifyPhoneNumberControllerSubcomponent.class)
public abstract class BuildersModule_BindVerifyPhoneNumberController {

    /**
     * No instances are ever created; Dagger reads this module only through its annotations.
     */
    private BuildersModule_BindVerifyPhoneNumberController() {}

    /**
     * Contributes the phone-verification builder to the injector factory map, so injecting a
     * VerifyPhoneNumberController resolves to this subcomponent.
     */
    @Binds
    @IntoMap
    abstract AndroidInjector.Factory<? extends Controller>
    bindAndroidInjectorFactory(VerifyPhoneNumberControllerSubcomponent.Builder builder);

    /**
     * VerifyPhoneNumberModule and ProgressHolderModule both install here, so a binding provided by
     * both would be a duplicate-binding error.
     */
    @Subcomponent(modules = {VerifyPhoneNumberModule.class, ProgressHolderModule.class})
    public interface VerifyPhoneNumberControllerSubcomponent extends AndroidInjector<VerifyPhoneNumberController> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<VerifyPhoneNumberController> {
        }
    }
}

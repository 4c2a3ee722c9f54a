package app.solnefen.android.di;

import app.solnefen.android.progressholder.ProgressHolderModule;
import app.solnefen.android.support.SupportController;
import app.solnefen.android.support.SupportModule;

import com.bluelinelabs.conductor.Controller;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * This module maps a specific {@link Controller} to a {@link SupportControllerSubcomponent}.
 * To bind entities to their subcomponents, {@link dagger.Module#subcomponents()} ties the two together.
 * {@link dagger.Binds @Binds} is used to associate the
 * {@link SupportControllerSubcomponent.Builder} with the
 * newly created {@link AndroidInjector.Factory}.
 */
@dagger.Module(subcomponents = BuildersModule_BindSupportController.SupportControllerSubcomponent.class)
public abstract class BuildersModule_BindSupportController {

    /**
     * No instances are ever created; Dagger reads this module only through its annotations.
     */
    private BuildersModule_BindSupportController() {}

    /**
     * Contributes the support builder to the injector factory map, so injecting a
     * SupportController resolves to this subcomponent.
     */
    @Binds
    @IntoMap
    abstract AndroidInjector.Factory<? extends Controller>
    bindAndroidInjectorFactory(SupportControllerSubcomponent.Builder builder);

    /**
     * SupportModule and ProgressHolderModule both install here, so a binding provided by both
     * would be a duplicate-binding error.
     */
    @Subcomponent(modules = {SupportModule.class, ProgressHolderModule.class})
    public interface SupportControllerSubcomponent extends AndroidInjector<SupportController> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SupportController> {
        }
    }
}

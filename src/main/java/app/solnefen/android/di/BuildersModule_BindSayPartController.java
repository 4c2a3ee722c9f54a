package app.solnefen.android.di;

import app.solnefen.android.progressholder.ProgressHolderModule;
import app.solnefen.android.saypart.SayPartController;

import com.bluelinelabs.conductor.Controller;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * This module maps a specific {@link Controller} to a {@link SayPartControllerSubcomponent}.
 * To bind entities to their subcomponents, {@link dagger.Module#subcomponents()} ties the two together.
 * {@link dagger.Binds @Binds} is used to associate the
 * {@link SayPartControllerSubcomponent.Builder} with the
 * newly created {@link AndroidInjector.Factory}.
 */
@dagger.Module(subcomponents = BuildersModule_BindSayPartController.SayPartControllerSubcomponent.class)
public abstract class BuildersModule_BindSayPartController {

    /**
     * No instances are ever created; Dagger reads this module only through its annotations.
     */
    private BuildersModule_BindSayPartController() {}

    /**
     * Contributes the say-part builder to the injector factory map, so injecting a
     * SayPartController resolves to this subcomponent.
     */
    @Binds
    @IntoMap
    abstract AndroidInjector.Factory<? extends Controller>
    bindAndroidInjectorFactory(SayPartControllerSubcomponent.Builder builder);

    /**
     * Each injected SayPartController gets its own subcomponent instance, with
     * ProgressHolderModule bindings scoped to it.
     */
    @Subcomponent(modules =  ProgressHolderModule.class)
    public interface SayPartControllerSubcomponent extends AndroidInjector<SayPartController> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SayPartController> {
        }
    }
}

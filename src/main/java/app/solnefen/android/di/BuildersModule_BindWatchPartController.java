package app.solnefen.android.di;

import app.solnefen.android.progressholder.ProgressHolderModule;
import app.solnefen.android.watchpart.WatchPartController;

import com.bluelinelabs.conductor.Controller;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * This module maps a specific {@link Controller} to a {@link WatchPartControllerSubcomponent}.
 * To bind entities to their subcomponents, {@link dagger.Module#subcomponents()} ties the two together.
 * {@link dagger.Binds @Binds} is used to associate the
 * {@link WatchPartControllerSubcomponent.Builder} with the
 * newly created {@link AndroidInjector.Factory}.
 */
@dagger.Module(subcomponents = BuildersModule_BindWatchPartController.WatchPartControllerSubcomponent.class)
public abstract class BuildersModule_BindWatchPartController {
    /**
     * No instances are ever created; Dagger reads this module only through its annotations.
     */
    private BuildersModule_BindWatchPartController() {
    }

    /**
     * Contributes the watch-part builder to the injector factory map, so injecting a
     * WatchPartController resolves to this subcomponent.
     */
    @Binds
    @IntoMap
    abstract AndroidInjector.Factory<? extends Controller>
    bindAndroidInjectorFactory(WatchPartControllerSubcomponent.Builder builder);

    /**
     * Only ProgressHolderModule is installed, so anything else the controller injects must come
     * from the parent component.
     */
    @Subcomponent(modules = ProgressHolderModule.class)
    public interface WatchPartControllerSubcomponent extends AndroidInjector<WatchPartController> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<WatchPartController> {
        }
    }

}

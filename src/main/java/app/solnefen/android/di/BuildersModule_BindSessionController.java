package app.solnefen.android.di;

import app.solnefen.android.progressholder.ProgressHolderModule;
import app.solnefen.android.session.SessionController;
import app.solnefen.android.session.SessionModule;

import com.bluelinelabs.conductor.Controller;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * This module maps a specific {@link Controller} to a {@link SessionControllerSubcomponent}.
 * To bind entities to their subcomponents, {@link dagger.Module#subcomponents()} ties the two together.
 * {@link dagger.Binds @Binds} is used to associate the
 * {@link SessionControllerSubcomponent.Builder} with the
 * newly created {@link AndroidInjector.Factory}.
 */
@dagger.Module(subcomponents = BuildersModule_BindSessionController.SessionControllerSubcomponent.class)
public abstract class BuildersModule_BindSessionController {

    /**
     * No instances are ever created; Dagger reads this module only through its annotations.
     */
    private BuildersModule_BindSessionController() {}

    /**
     * Contributes the session builder to the injector factory map, so injecting a
     * SessionController resolves to this subcomponent.
     */
    @Binds
    @IntoMap
    abstract AndroidInjector.Factory<? extends Controller>
    bindAndroidInjectorFactory(SessionControllerSubcomponent.Builder builder);

    /**
     * SessionModule and ProgressHolderModule both install here, so a binding provided by both
     * would be a duplicate-binding error.
     */
    @Subcomponent(modules = {SessionModule.class, ProgressHolderModule.class})
    public interface SessionControllerSubcomponent extends AndroidInjector<SessionController> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SessionController> {
        }
    }
}

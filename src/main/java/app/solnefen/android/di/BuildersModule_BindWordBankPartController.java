package app.solnefen.android.di;

import app.solnefen.android.progressholder.ProgressHolderModule;
import app.solnefen.android.wordbankpart.WordBankPartController;

import com.bluelinelabs.conductor.Controller;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * This module maps a specific {@link Controller} to a {@link WordBankPartControllerSubcomponent}.
 * To bind entities to their subcomponents, {@link dagger.Module#subcomponents()} ties the two together.
 * {@link dagger.Binds @Binds} is used to associate the
 * {@link WordBankPartControllerSubcomponent.Builder} with the
 * newly created {@link AndroidInjector.Factory}.
 */
@dagger.Module(subcomponents = BuildersModule_BindWordBankPartController.WordBankPartControllerSubcomponent.class)
public abstract class BuildersModule_BindWordBankPartController {
    /**
     * No instances are ever created; Dagger reads this module only through its annotations.
     */
    private BuildersModule_BindWordBankPartController() {
    }

    /**
     * Contributes the word-bank builder to the injector factory map, so injecting a
     * WordBankPartController resolves to this subcomponent.
     */
    @Binds
    @IntoMap
    abstract AndroidInjector.Factory<? extends Controller>
    bindAndroidInjectorFactory(WordBankPartControllerSubcomponent.Builder builder);

    /**
     * Only ProgressHolderModule is installed, so anything else the controller injects must come
     * from the parent component.
     */
    @Subcomponent(modules = ProgressHolderModule.class)
    public interface WordBankPartControllerSubcomponent extends AndroidInjector<WordBankPartController> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<WordBankPartController> {
        }
    }

}

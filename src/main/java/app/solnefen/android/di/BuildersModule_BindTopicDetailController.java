package app.solnefen.android.di;

import app.solnefen.android.progressholder.ProgressHolderModule;
import app.solnefen.android.topicdetails.TopicDetailController;

import com.bluelinelabs.conductor.Controller;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * This module maps a specific {@link Controller} to a {@link TopicDetailControllerSubcomponent}.
 * To bind entities to their subcomponents, {@link dagger.Module#subcomponents()} ties the two together.
 * {@link dagger.Binds @Binds} is used to associate the
 * {@link TopicDetailControllerSubcomponent.Builder} with the
 * newly created {@link AndroidInjector.Factory}.
 */
@dagger.Module(subcomponents = BuildersModule_BindTopicDetailController.TopicDetailControllerSubcomponent.class)
public abstract class BuildersModule_BindTopicDetailController {

    /**
     * No instances are ever created; Dagger reads this module only through its annotations.
     */
    private BuildersModule_BindTopicDetailController() {}

    /**
     * Contributes the topic-detail builder to the injector factory map, so injecting a
     * TopicDetailController resolves to this subcomponent.
     */
    @Binds
    @IntoMap
    abstract AndroidInjector.Factory<? extends Controller>
    bindAndroidInjectorFactory(TopicDetailControllerSubcomponent.Builder builder);

    /**
     * Only ProgressHolderModule is installed, so anything else the controller injects must come
     * from the parent component.
     */
    @Subcomponent(modules = ProgressHolderModule.class)
    public interface TopicDetailControllerSubcomponent extends AndroidInjector<TopicDetailController> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<TopicDetailController> {
        }
    }
}

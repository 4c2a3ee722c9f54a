// Stand-in for the contributer-conductor library (not served): declares the map of controller
// injector factories that the per-controller subcomponents contribute into.
package com.ivianuu.contributer.conductor;

import com.bluelinelabs.conductor.Controller;

import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.Multibinds;

import java.util.Map;

@Module
public abstract class ConductorInjectionModule {

    private ConductorInjectionModule() {
    }

    @Multibinds
    abstract Map<Class<? extends Controller>, AndroidInjector.Factory<? extends Controller>> controllerInjectorFactories();
}

// Stand-in for the contributer-conductor library (not served): the owner of the Dagger injector
// for Conductor controllers, found by ConductorInjection.
package com.ivianuu.contributer.conductor;

import com.bluelinelabs.conductor.Controller;

import dagger.android.AndroidInjector;

public interface HasControllerInjector {

    AndroidInjector<Controller> controllerInjector();
}

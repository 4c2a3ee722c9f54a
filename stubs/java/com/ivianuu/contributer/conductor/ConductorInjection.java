// Stand-in for the contributer-conductor library (not served): injects a Conductor controller
// with the injector of the nearest parent controller, activity or application that has one.
package com.ivianuu.contributer.conductor;

import android.app.Activity;

import com.bluelinelabs.conductor.Controller;

public final class ConductorInjection {

    private ConductorInjection() {
    }

    public static void inject(Controller controller) {
        findHasControllerInjector(controller).controllerInjector().inject(controller);
    }

    private static HasControllerInjector findHasControllerInjector(Controller controller) {
        for (Controller parent = controller.getParentController(); parent != null; parent = parent.getParentController()) {
            if (parent instanceof HasControllerInjector) {
                return (HasControllerInjector) parent;
            }
        }

        Activity activity = controller.getActivity();
        if (activity instanceof HasControllerInjector) {
            return (HasControllerInjector) activity;
        }
        if (activity != null && activity.getApplication() instanceof HasControllerInjector) {
            return (HasControllerInjector) activity.getApplication();
        }
        throw new IllegalArgumentException("No injector found for " + controller.getClass().getName());
    }
}

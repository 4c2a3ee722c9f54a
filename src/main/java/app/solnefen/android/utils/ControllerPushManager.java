/*
 * Wraps Conductor Router calls so a caller can show a controller by replacing the top of the back
 * stack or pushing onto it, optionally with a tag; each method builds a fresh RouterTransaction
 * and sets no change handler on it.
 */
package app.solnefen.android.utils;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;

public class ControllerPushManager {

    public static void replace(Router router,Controller controller) {
        router.replaceTopController(RouterTransaction.with(controller));

    }

    public static void push(Router router,Controller controller) {
        router.pushController(RouterTransaction.with(controller));
    }

    public static void push(Router router,Controller controller, String tag) {
        // The tag lets the router find this controller again by that name.
        router.pushController(RouterTransaction.with(controller).tag(tag));
    }

    public static void fade(Router router,Controller controller) {
        router.pushController(RouterTransaction.with(controller));
    }
}

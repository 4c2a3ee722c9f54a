/*
 * Wires next and previous ripple buttons to callbacks. Each button first asks its condition
 * callback and runs its action when the condition returns true. Otherwise next pushes the
 * constructor's controller through ControllerPushManager, and previous calls handleBack on the
 * router. The button fields are filled by the view binding and may be null, so initNav has to run
 * after binding to attach any listener.
 */
package app.solnefen.android.common.view;

import app.solnefen.android.R;
import app.solnefen.android.common.util.Callback;
import app.solnefen.android.utils.ControllerPushManager;

import butterknife.BindView;

import com.andexert.library.RippleView;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;

public class CheckNavigationBar {

    @BindView(R.id.next_action_rv)
    RippleView nextActionRV;

    @BindView(R.id.previous_action_rv)
    RippleView previousActionRV;

    private Router router;
    private Controller controller;

    public CheckNavigationBar(Router router, Controller controller) {
        this.router = router;
        this.controller = controller;
    }

    public void initNav(Callback<Boolean> checkNextCondition, Callback nextCallBack, Callback<Boolean> checkPreviousCondition, Callback previousCallback) {
        if (nextActionRV != null) {
            // The condition is read when the ripple completes, not when initNav runs, so it always
            // reflects the current state.
            nextActionRV.setOnRippleCompleteListener(rippleView -> {
                next(checkNextCondition, nextCallBack);
            });
        }
        if (previousActionRV != null) {
            previousActionRV.setOnRippleCompleteListener(rippleView -> {
                previous(checkPreviousCondition, previousCallback);
            });
        }
    }

    private void next(Callback<Boolean> checkNextCondition, Callback nextCallBack) {
        if (checkNextCondition.call()) {
            nextCallBack.call();
        } else {
            ControllerPushManager.push(router, controller);
        }
    }

    private void previous(Callback<Boolean> checkPreviousCondition, Callback previousCallback) {
        if (checkPreviousCondition.call()) {
            previousCallback.call();
        } else {
            router.handleBack();
        }
    }

}

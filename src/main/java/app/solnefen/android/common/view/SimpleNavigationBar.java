/*
 * Wires optional next and previous ripple buttons to Conductor navigation. The generated view
 * binding fills the two RippleView fields, and initNav must run after that binding, because it
 * only adds listeners and sets visibility on views that are non-null. Tapping next runs the
 * optional OnNext callback, then passes the router and the controller given at construction to
 * ControllerPushManager. Tapping previous runs OnPrevious, then asks the router to handle back.
 */
package app.solnefen.android.common.view;

import android.view.View;

import app.solnefen.android.R;
import app.solnefen.android.common.controller.ButterKnifeController;
import app.solnefen.android.utils.ControllerPushManager;

import butterknife.BindView;

import com.andexert.library.RippleView;
import com.bluelinelabs.conductor.Router;

public class SimpleNavigationBar {

    @BindView(R.id.next_action_rv) RippleView nextActionRV;
    @BindView(R.id.previous_action_rv) RippleView previousActionRV;

    private OnNext onNext;
    private OnPrevious onPrevious;

    private ButterKnifeController nextController;
    private Router router;

    private boolean hasPrevious;

    public SimpleNavigationBar(boolean hasPrevious, Router router, ButterKnifeController nextController) {
        this.router = router;
        this.nextController = nextController;
        this.hasPrevious = hasPrevious;
    }

    public void setOnNext(OnNext onNext) {
        this.onNext = onNext;
    }

    public void setOnPrevious(OnPrevious onPrevious) {
        this.onPrevious = onPrevious;
    }

    public RippleView getNextActionRV() {
        return nextActionRV;
    }

    public void setNextActionRV(RippleView nextActionRV) {
        this.nextActionRV = nextActionRV;
    }

    public RippleView getPreviousActionRV() {
        return previousActionRV;
    }

    public void setPreviousActionRV(RippleView previousActionRV) {
        this.previousActionRV = previousActionRV;
    }

    public void initNav(){

        if(nextActionRV != null){
            // A null nextController hides the next button, since there is nothing to push.
            if(nextController != null){
                nextActionRV.setOnRippleCompleteListener(rippleView -> next());
                nextActionRV.setVisibility(View.VISIBLE);
            }else{
                nextActionRV.setVisibility(View.GONE);
            }
        }

        if(previousActionRV != null){
            // The previous button is shown only when the constructor flag allows it, even if the
            // view exists.
            if(hasPrevious){
                previousActionRV.setOnRippleCompleteListener(rippleView -> previous());
                previousActionRV.setVisibility(View.VISIBLE);
            }else{
                previousActionRV.setVisibility(View.GONE);
            }
        }

    }

    /**
     * The callback runs first if it is set, and navigation follows whether or not one was set.
     */
    private void next(){
        if(onNext != null){
            onNext.next();
        }
        ControllerPushManager.push(router, nextController);
    }

    private void previous(){
        if(onPrevious != null){
            onPrevious.previous();
        }
        router.handleBack();
    }

    public interface OnNext{
        void next();
    }

    public interface OnPrevious{
        void previous();
    }

}

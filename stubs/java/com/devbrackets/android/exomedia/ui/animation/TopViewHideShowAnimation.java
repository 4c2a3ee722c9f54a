// Stand-in for ExoMedia 4's TopViewHideShowAnimation (the library is not served): fades a view
// in or out while it slides down from, or up to, above its place; it is VISIBLE from the start
// of a show and GONE at the end of a hide.
package com.devbrackets.android.exomedia.ui.animation;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

public class TopViewHideShowAnimation extends AnimationSet {

    public TopViewHideShowAnimation(View view, boolean toVisible, long duration) {
        super(false);
        setUp(this, view, toVisible, duration, -view.getHeight());
    }

    /**
     * Shared with BottomViewHideShowAnimation; offset is where the view sits while hidden.
     */
    static void setUp(AnimationSet set, View view, boolean toVisible, long duration, float offset) {
        set.addAnimation(new AlphaAnimation(toVisible ? 0f : 1f, toVisible ? 1f : 0f));
        set.addAnimation(new TranslateAnimation(0, 0, toVisible ? offset : 0, toVisible ? 0 : offset));
        set.setDuration(duration);
        set.setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(toVisible ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }
}

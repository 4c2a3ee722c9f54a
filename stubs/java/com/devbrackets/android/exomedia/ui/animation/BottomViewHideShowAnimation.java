// Stand-in for ExoMedia 4's BottomViewHideShowAnimation (the library is not served): fades a
// view in or out while it slides up from, or down to, below its place; it is VISIBLE from the
// start of a show and GONE at the end of a hide.
package com.devbrackets.android.exomedia.ui.animation;

import android.view.View;
import android.view.animation.AnimationSet;

public class BottomViewHideShowAnimation extends AnimationSet {

    public BottomViewHideShowAnimation(View view, boolean toVisible, long duration) {
        super(false);
        TopViewHideShowAnimation.setUp(this, view, toVisible, duration, view.getHeight());
    }
}

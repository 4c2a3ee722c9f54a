package app.solnefen.android.common.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

public class ImageUtil {

    public static int convertToPixel(int dp, Context context) {
        return Util.dpToPx(dp);
    }

    /**
     * Tints the view's background (for an edit text, its underline). The color argument is a
     * resource id.
     */
    public static void tint(View view, int color) {
        // The list holds one color for every state, so pressed and focused states get the same
        // tint.
        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(ContextCompat.getColor(view.getContext(), color)));
    }
}

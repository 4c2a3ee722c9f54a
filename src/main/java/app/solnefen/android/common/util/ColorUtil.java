/*
 * Maps a label to one of five color resources.
 */
package app.solnefen.android.common.util;

import app.solnefen.android.R;

public class ColorUtil {

    public static int colorFromString(String categoryLabel, int indexOfMainCategoryPartColor) {
        int[] colors = new int[]{
                R.color.DarkSlateGray,
                R.color.SeaGreen,
                R.color.ForestGreen,
                R.color.DarkCyan,
                R.color.Teal,

        };

        // floorMod wraps the shifted index into 0..4: a remainder of 3 with offset 4 gives -1,
        // which wraps to 4, Teal.
        return colors[Math.floorMod(Math.abs((categoryLabel.hashCode())) % colors.length - indexOfMainCategoryPartColor, colors.length)];
    }

}

/*
 * Static helpers used across the app: pixel and dp conversion, null-tolerant string, URI and color
 * parsing, a lenient string comparison, folder creation under the app's files directory, image
 * tinting, visibility of previous and next arrows, and choosing a part controller from the type of
 * the Part at a position. Several methods read global instances through Application.getInstance()
 * or MainActivity.getInstance(), so those must already exist when the methods are called. The
 * pixel helpers read the system display metrics instead and need no context.
 */
package app.solnefen.android.common.util;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.solnefen.android.Application;
import app.solnefen.android.MainActivity;
import app.solnefen.android.breaktime.BreakTimePartController;
import app.solnefen.android.common.controller.ButterKnifeController;
import app.solnefen.android.learn.LearnPartController;
import app.solnefen.android.learnextra.LearnExtraPartController;
import app.solnefen.android.listen.ListenPartController;
import app.solnefen.android.part.Part;
import app.solnefen.android.practicepart.PracticePartController;
import app.solnefen.android.progressholder.model.SessionProgressHolder;
import app.solnefen.android.saypart.SayPartController;
import app.solnefen.android.speakpart.SpeakPartController;
import app.solnefen.android.watchextra.WatchExtraPartController;
import app.solnefen.android.watchpart.WatchPartController;
import app.solnefen.android.wordbankpart.WordBankPartController;
import app.solnefen.android.wordextrapart.WordExtraPartController;

import java.io.File;
import java.util.List;
import java.util.Objects;

public class Util {

    /**
     * Divides by the system display density and truncates, so 300 px at density 2.0 gives 150 dp.
     */
    public static int pxToDp(int px) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        return (int) (px / displayMetrics.density);
    }


    /**
     * Multiplies by the density and truncates toward zero, so 15 dp at density 2.75 gives 41.25,
     * returned as 41.
     */
    public static int dpToPx(int dp) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        return (int) (dp * displayMetrics.density);
    }

    /**
     * Passing time as both the total and the interval leaves onTick with nothing to do, and the
     * callback runs only from onFinish, about time ms after start. The returned timer does nothing
     * until the caller starts it.
     */
    public static CountDownTimer countDownTimer(long time, final Callback finishCallBack) {
        return new CountDownTimer(time, time) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                finishCallBack.call();
            }
        };
    }

    /**
     * Null or empty input returns null instead of a Uri, so callers must check the result.
     */
    public static Uri parse(String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        return Uri.parse(url);
    }

    /**
     * A string containing the DRAWABLE_ marker becomes an android.resource URI for a drawable in
     * this app's package, and any other string parses as given. The name runs from just after the
     * marker to the first '?' or to the end, so "DRAWABLE_cat?x=1" yields drawable/cat.
     */
    public static Uri parseMayLocal(String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        if (url.contains("DRAWABLE_")) {
            int prefixLength = "DRAWABLE_".length();
            int drawableStart = url.indexOf("DRAWABLE_") + prefixLength;
            int drawableEnd = url.indexOf("?", drawableStart);
            if (drawableEnd == -1) {
                drawableEnd = url.length();
            }
            String drawable = url.substring(drawableStart, drawableEnd);
            // Reads the package name from MainActivity.getInstance(), which must be set.
            return Uri.parse("android.resource://" + MainActivity.getInstance().getPackageName() + "/drawable/" + drawable);
        }
        return Uri.parse(url);
    }

    /**
     * Null yields black. Otherwise the trimmed string goes to Color.parseColor, which throws
     * IllegalArgumentException for a string it cannot parse, including an empty one.
     */
    public static int parseColor(String color) {
        if (color == null) {
            return Color.BLACK;
        }
        return Color.parseColor(color.trim());
    }

    public static boolean isNotNullAndNotEmpty(String str) {
        return str != null && !str.isEmpty();
    }

    public static String createAndGetFilePath(String path, String name) {
        String filesPath = Application.getInstance().getFilesDir().toString();
        // Creates the SolneFen folder, then the sub-path under it, and returns the file path
        // without creating the file.
        File folder = new File(filesPath, "/SolneFen/");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        folder = new File(folder, "/" + path);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // Folder and name are joined with '/', so path "audio" and name "a.mp3" give
        // <filesDir>/SolneFen/audio/a.mp3.
        return folder + "/" + name;
    }

    /**
     * Null and empty strings are returned unchanged, and only non-empty strings are trimmed.
     */
    public static String trimIfNotNull(String str) {
        if (str != null && !str.isEmpty()) {
            return str.trim();
        }
        return str;
    }

    /**
     * Removes every whitespace character, not just the ends, and maps U+2019 to an apostrophe, ':'
     * to ';' and U+060C to ','. Strings that differ only in these characters therefore normalize
     * equal. Null must not reach here, because trimIfNotNull returns it unchanged and replaceAll
     * would then throw.
     */
    private static String normalize(String str) {
        return trimIfNotNull(str).replaceAll("\\s+", "")
                .replace('\u2019', '\'')
                .replace(':', ';')
                .replace('\u060c', ',');
    }

    /**
     * Two nulls are equal and a single null is not. Otherwise both strings are normalized, so "a:
     * b" and "a;b" both become "a;b" and match.
     */
    public static boolean easyCompare(String str1, String str2) {
        if (str1 == null && str2 == null) {
            return true;
        }
        if (str1 == null || str2 == null) {
            return false;
        }
        str1 = normalize(str1);
        str2 = normalize(str2);
        return Objects.equals(str1, str2);
    }

    /**
     * color is a color resource id, resolved through MainActivity's context. SRC_IN keeps the
     * image's alpha shape and replaces its colors with the tint.
     */
    public static void tint(ImageView view, int color) {
        view.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(MainActivity.getInstance(), color)));
        view.setImageTintMode(PorterDuff.Mode.SRC_IN);
    }

    public static void setItemNavigationVisibility(int position, int size, View next, View previous) {
        next.setVisibility(View.VISIBLE);
        previous.setVisibility(View.VISIBLE);
        // Hides previous on the first item and next on the last, using INVISIBLE so both keep
        // their layout space. With size 1 both arrows are hidden.
        if (position == 0) {
            previous.setVisibility(View.INVISIBLE);
        } else {
            previous.setVisibility(View.VISIBLE);
        }
        if (position == size - 1) {
            next.setVisibility(View.INVISIBLE);
        } else {
            next.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the controller that matches the type of parts[position] and passes it the whole list,
     * the position and the progress holder. Returns null when position is at or past the end, or
     * when the type has no case here.
     */
    public static ButterKnifeController getController(List<Part> parts, int position,
                                                      SessionProgressHolder sessionProgressHolder) {
        if (parts.size() > position) {
            switch (parts.get(position).getType()) {
                case WATCH:
                    return new WatchPartController(parts, position, sessionProgressHolder);
                case SAY:
                    return new SayPartController(parts, position, sessionProgressHolder);
                case LISTEN:
                    return new ListenPartController(parts, position, sessionProgressHolder);
                case LEARN:
                    return new LearnPartController(parts, position, sessionProgressHolder);
                case BREAK_TIME:
                    return new BreakTimePartController(parts, position, sessionProgressHolder);
                case WATCH_EXTRA:
                    return new WatchExtraPartController(parts, position, sessionProgressHolder);
                case LEARN_EXTRA:
                    return new LearnExtraPartController(parts, position, sessionProgressHolder);
                case PRACTICE:
                    return new PracticePartController(parts, position, sessionProgressHolder);
                case WORD_BANK:
                    return new WordBankPartController(parts, position, sessionProgressHolder);
                case WORD_EXTRA:
                    return new WordExtraPartController(parts, position, sessionProgressHolder);
                case SPEAK:
                    return new SpeakPartController(parts, position, sessionProgressHolder);
                default:
                    return null;
            }

        }
        return null;
    }

    public static int getTextSize(String s) {
        // Integer division happens before the multiplication, so a 14-character string gives 14 /
        // 5 = 2, times 60 = 120. Any string under 5 characters gives 0.
        return s.length() / 5 * 60;
    }

}

// Stand-in for the Toasty library (not served): error, info and success toasts, shown as plain
// android.widget.Toast messages with the duration the caller gives.
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

public final class Toasty {

    private Toasty() {
    }

    public static Toast error(Context context, CharSequence message) {
        return error(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast error(Context context, CharSequence message, int duration) {
        return Toast.makeText(context, message, duration);
    }

    public static Toast info(Context context, CharSequence message) {
        return info(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast info(Context context, CharSequence message, int duration) {
        return Toast.makeText(context, message, duration);
    }

    public static Toast success(Context context, CharSequence message, int duration) {
        return Toast.makeText(context, message, duration);
    }

    /**
     * The look of the toasts; the plain toasts have none to set, so apply keeps the defaults.
     */
    public static final class Config {
        private static final Config INSTANCE = new Config();

        private Config() {
        }

        public static Config getInstance() {
            return INSTANCE;
        }

        public void apply() {
        }
    }
}

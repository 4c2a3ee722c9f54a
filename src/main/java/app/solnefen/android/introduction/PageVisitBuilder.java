/*
 * Builds a page-visit record describing the app, the device and the visited page. create fills
 * fixed app identifiers, the default locale's display language, the device name, the OS code name
 * and version, the screen size and the user name. Any throwable while filling it makes create
 * return null, and callers must check for that. Two private helpers derive the device name and the
 * OS code name from Build fields.
 */
package app.solnefen.android.introduction;

import android.app.Activity;
import android.os.Build;
import android.util.DisplayMetrics;

import java.lang.reflect.Field;
import java.util.Locale;

public class PageVisitBuilder {

    /**
     * userName may be null; it is stored as given.
     */
    public static PageVisit create(Activity context, String pageName, String userName) {
        try {
            PageVisit pageVisit = new PageVisit();
            pageVisit.setLanguage(Locale.getDefault().getDisplayLanguage());
            pageVisit.setAppIncremental(63);
            pageVisit.setAppRelease("1.5.8");
            pageVisit.setAppVariant("googlePlay");
            pageVisit.setAppVariant("googlePlay");
            pageVisit.setDevice(getDeviceName());
            pageVisit.setAppPage(pageName);
            pageVisit.setOsCodeName(getSDKCodeName());
            pageVisit.setOsVersion(Build.VERSION.RELEASE);
            pageVisit.setPackageName("app.solnefen.android");
            pageVisit.setPlatform("android");

            DisplayMetrics displayMetrics = new DisplayMetrics();
            // Screen size comes from the activity's default display, so a context without a window
            // would throw and produce null.
            context.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            pageVisit.setScreenHeight(displayMetrics.heightPixels);
            pageVisit.setScreenWidth(displayMetrics.widthPixels);
            pageVisit.setSdkVersion(String.valueOf(Build.VERSION.SDK_INT));
            pageVisit.setUsername(userName);

            return pageVisit;
        } catch (Throwable ignored) {}
        return null;
    }

    /**
     * If the model already starts with the manufacturer, case-insensitively, only the model is
     * used; for example, "acme" and "ACME x1" give "ACME x1", while "acme" and "Z2" give "Acme
     * Z2".
     */
    private static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }
    /**
     * Upper-cases only the first character and leaves the rest untouched; null or empty input
     * gives "".
     */
    private static String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    /**
     * Scans every public field of VERSION_CODES and keeps the name whose value equals the running
     * SDK level. For example, level 28 yields "P". If several names share the value, the last one
     * iterated wins; if none match, the result is "".
     */
    private static String getSDKCodeName() {
        String codeName ="";
        Field[] fields = Build.VERSION_CODES.class.getFields();
        for (Field field : fields) {
            String fieldName = field.getName();
            int fieldValue = -1;

            try {
                // The argument is ignored for static fields; a field that is not an int throws
                // IllegalArgumentException, is logged, and keeps -1, which never matches a real
                // level.
                fieldValue = field.getInt(new Object());
            } catch (IllegalArgumentException | IllegalAccessException | NullPointerException e) {
                e.printStackTrace();
            }

            if (fieldValue == Build.VERSION.SDK_INT) {
                codeName = fieldName;
            }
        }
        return codeName;
    }
}

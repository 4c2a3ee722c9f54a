/*
 * Holds shared string constants: eight Persian labels, the package names of Cafe Bazaar and Google
 * Play with an action string for each, a key and a file name for update notifications, and two
 * AdTrace tokens.
 */
package app.solnefen.android.utils;

/**
 * Declared final with only static fields, so the class is a constant holder and cannot be
 * subclassed.
 */
public final class AppConstants {

    public static final String VERIFICATION_CODE_REQUEST= "تایید شماره تلفن";
    public static final String VERIFICATION_CODE_ENTER= "تایید کد پیامکی";
    public static final String APPLICATION_LOAD= "لود برنامه";
    public static final String PAYMENT_PAGE_ENTER= "ورود به صفحه پرداخت";
    public static final String PACK_STATE_PAGE_ENTER= "ورود به صفحه وضعیت پک";
    public static final String PURCHASE_PAGE_ENTER= "ورود به صفحه خرید";
    public static final String FIRST_COURSE_OBSERVE= "مشاهده اولین کورس";
    public static final String PACKAGES_OBSERVE= "مشاهده پکیج ها";
    /**
     * Each store package name is paired with the action string on the line after it.
     */
    public static final String CAFE_BAZAAR_PACKAGE= "com.farsitel.bazaar";
    public static final String CAFE_BAZAAR_ACTION= "cafe_bazaar_update_action";
    public static final String GOOGLE_PLAY_PACKAGE= "com.android.vending";
    public static final String GOOGLE_PLAY_ACTION= "google_play_update_action";
    public static final String UPDATE_NOTIFICATION_KEY= "update_notification_key";
    public static final String UPDATE_NOTIFICATION_FILE= "update_notification_file";
    public static final String ADTRACE_CAFE_BAZAAR_TRACKER= "YOUR_ADTRACE_TRACKER_TOKEN";
    public static final String ADTRACE_APP_TOKEN= "YOUR_ADTRACE_APP_TOKEN";

}

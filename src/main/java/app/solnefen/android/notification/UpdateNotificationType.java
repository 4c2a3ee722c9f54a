/*
 * Names the two store channels an update notification can be of.
 */
package app.solnefen.android.notification;

public enum UpdateNotificationType {
    GOOGLE_PLAY, CAFE_BAZAAR
}

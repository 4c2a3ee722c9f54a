/*
 * Lists the four appearance styles a home-screen item can take.
 */
package app.solnefen.android.home.model;

public enum AppearanceType {
    REGULAREXPANDABLE,
    FULLSQUARE,
    ROUNDEDSQUAREWITHPADDING,
    ROUNDEDSQUARE
}

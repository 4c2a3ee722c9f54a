/*
 * Lists the pack states a session reports: unknown, old, bought.
 */
package app.solnefen.android.common.http.model;

public enum PackState {unknown, old, bought}

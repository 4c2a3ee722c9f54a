/*
 * Three phases a view-model request reports: loading, success or error.
 */
package app.solnefen.android.common.viewmodel;

public enum Status {

    LOADING,
    SUCCESS,
    ERROR
}

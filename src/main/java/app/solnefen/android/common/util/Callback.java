/*
 * A no-argument callback returning a value of type T.
 */
package app.solnefen.android.common.util;

public interface Callback<T> {
    T call();
}

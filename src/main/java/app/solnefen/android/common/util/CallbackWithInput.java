package app.solnefen.android.common.util;

/**
 * Computes a value of type T from an input of type I.
 */
public interface CallbackWithInput<T, I> {
    T call(I input);
}

package app.solnefen.android.error;

/**
 * A checked exception signalling a problem in the data content received from the server.
 */
public class BadDataException extends Exception {
}

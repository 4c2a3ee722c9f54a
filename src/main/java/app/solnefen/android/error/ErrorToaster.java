package app.solnefen.android.error;

import android.content.Context;

import es.dmoral.toasty.Toasty;

/**
 * Shows an error toast when a failure was caused by bad data on the server.
 */
public class ErrorToaster {

    /**
     * Shows an error toast if the cause of the given error is a {@link BadDataException}.
     *
     * @param throwable The error to inspect.
     * @param context   The context used to show the toast.
     */
    public static void onError(Throwable throwable, Context context) {
        // Only the direct cause is checked, so a BadDataException thrown directly or nested deeper
        // shows nothing; throwable must not be null.
        if (throwable.getCause() instanceof BadDataException) {
            // Other failures are silent here and must be reported by the caller.
            Toasty.error(context, "Error in Data. Check the data on the server").show();
        }
    }
}

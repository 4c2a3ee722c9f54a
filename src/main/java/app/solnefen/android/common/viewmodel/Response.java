package app.solnefen.android.common.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The state of one async result handed from a view model to its screen: data is set on success,
 * error on failure, neither while loading.
 */
public class Response<T> {

    public final Status status;

    @Nullable
    public final T data;

    @Nullable
    public final Throwable error;

    /**
     * Private, so only the three factories build a Response and the status always matches which
     * field is set.
     */
    private Response(Status status, @Nullable T data, @Nullable Throwable error) {
        this.status = status;
        this.data = data;
        this.error = error;
    }

    public static <T> Response<T> loading() {
        return new Response<>(Status.LOADING, null, null);
    }

    public static <T> Response<T> success(@NonNull T data) {
        return new Response<>(Status.SUCCESS, data, null);
    }

    public static <T> Response<T> error(@NonNull Throwable error) {
        return new Response<>(Status.ERROR, null, error);
    }
}

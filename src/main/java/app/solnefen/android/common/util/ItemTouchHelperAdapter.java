package app.solnefen.android.common.util;

/**
 * Interface for the touch helper to call.
 */
public interface ItemTouchHelperAdapter {

    /**
     * Both positions refer to the adapter list, before and after the move.
     */
    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);

}

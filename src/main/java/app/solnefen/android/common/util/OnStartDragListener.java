/*
 * Asks a listener to start dragging the given RecyclerView row.
 */
package app.solnefen.android.common.util;

import androidx.recyclerview.widget.RecyclerView;

public interface OnStartDragListener {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}

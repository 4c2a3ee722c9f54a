/*
 * Moves a dragged word tile from a WordsAdapter list into a free slot of a PlaceHoldersAdapter
 * list. The dragged view arrives as the drag's local state, and its adapter position is read from
 * its tag; the target slot's position is read from the tag of the cell that was dropped on.
 * isDropped carries over between the events of one drag, so every event that reaches the end of
 * onDrag makes the dragged view visible again until this instance accepts a drop. When a move
 * leaves the source list empty, the Listener passed in is told.
 */
package app.solnefen.android.listen;

import android.view.DragEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.solnefen.android.R;

import java.util.List;

public class DragListener implements View.OnDragListener {
    /**
     * Receives the empty-list reports after a successful move.
     */
    private Listener listener;
    /**
     * Set when this instance accepts a drop and cleared when the next drag starts, so a refused
     * drop or a later drag still restores the dragged view's visibility.
     */
    private boolean isDropped = false;

    DragListener(Listener listener) {
        this.listener = listener;
    }
    @Override
    public boolean onDrag(View v, DragEvent event) {
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                isDropped = false;
                break;

            case DragEvent.ACTION_DROP:
                // This is the view being dragged, as given when the drag began. It is null for a
                // drag started without local state.
                View view = (View) event.getLocalState();
                RecyclerView target;
                // This stays -1 unless the drop lands on a single cell. A drop on a whole list
                // keeps -1, and the slot check below refuses it.
                int targetPlaceHolderPosition = -1;

                // Only drops on the two lists, or on a single word or placeholder cell, are
                // handled. Any other view id falls through, and the drop is still reported as
                // handled.
                switch (v.getId()) {
                    case R.id.listen_answer_place_holder_rv:
                    case R.id.listen_rv:
                    case R.id.word_item_ll:
                    case R.id.place_holder_ll:
                        if (v.getId() == R.id.listen_answer_place_holder_rv) {
                            target = v.getRootView().findViewById(R.id.listen_answer_place_holder_rv);
                        } else if (v.getId() == R.id.listen_rv) {
                            target = v.getRootView().findViewById(R.id.listen_rv);
                        } else {
                            // For a drop on a cell, the cell's parent is the list, and the cell's
                            // tag holds the slot's adapter position.
                            target = (RecyclerView) v.getParent();
                            targetPlaceHolderPosition = (int) v.getTag();
                        }

                        if(view == null)
                            break;

                        RecyclerView source = (RecyclerView) view.getParent();

                        // The only move allowed is from a WordsAdapter list to a
                        // PlaceHoldersAdapter list. Any other pairing refuses the drop.
                        if (target.getAdapter() instanceof PlaceHoldersAdapter
                                && source.getAdapter() instanceof WordsAdapter) {
                            PlaceHoldersAdapter placeHoldersAdapter;
                            WordsAdapter wordsAdapter;
                            int positionSource;
                            int sourceId;

                            placeHoldersAdapter = (PlaceHoldersAdapter) target.getAdapter();
                            wordsAdapter = (WordsAdapter) source.getAdapter();

                            positionSource = (int) view.getTag();
                            sourceId = source.getId();

                            String word = wordsAdapter.getList().get(positionSource);

                            List<String> wordsAdapterList = wordsAdapter.getList();
                            List<String> placeHolders = placeHoldersAdapter.getList();

                            // The slot must be in range and still free. A slot counts as free
                            // while its text contains "Item"; the set below replaces that text
                            // with the word, so a second drop on the same slot is refused.
                            if (targetPlaceHolderPosition < 0 ||
                                    targetPlaceHolderPosition >= placeHolders.size() ||
                                    !placeHolders.get(targetPlaceHolderPosition).contains("Item"))
                                return false;

                            isDropped = true;
                            placeHolders.set(targetPlaceHolderPosition, word);
                            // Removing by position shifts later words down by one. For example,
                            // taking index 1 from [a, b, c] leaves [a, c].
                            wordsAdapterList.remove(positionSource);

                            wordsAdapter.updateList(wordsAdapterList);
                            placeHoldersAdapter.updateList(placeHolders);

                            // Both lists get a full refresh, since one slot changed and one word
                            // left.
                            wordsAdapter.notifyDataSetChanged();
                            placeHoldersAdapter.notifyDataSetChanged();

                            // An emptied source list is reported as bottom or top, chosen by the
                            // source list's id.
                            if (sourceId == R.id.listen_rv && wordsAdapter.getItemCount() < 1)
                                listener.setEmptyListBottom(true);

                            if (sourceId == R.id.listen_answer_place_holder_rv && wordsAdapter.getItemCount() < 1)
                                listener.setEmptyListTop(true);
                        } else {
                            return false;
                        }
                        break;

                    default:
                        break;
                }

                break;

            case DragEvent.ACTION_DRAG_ENDED:
                break;
        }
        if (!isDropped && event.getLocalState() != null) {
            ((View) event.getLocalState()).setVisibility(View.VISIBLE);
        }

        // Every path that reaches here returns true, so this view keeps receiving the drag's later
        // events.
        return true;
    }
}

/*
 * Feeds a RecyclerView of numbered placeholder rows that words are dragged onto. Rows are labelled
 * from the count of the given list, not its contents. Each bound row gets its adapter position as
 * a tag and a fresh DragListener. Text stored by updateList replaces those labels, and
 * mergeAllContent and getAllContent read back whatever the list then holds, in adapter order.
 */
package app.solnefen.android.listen;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.solnefen.android.R;
import app.solnefen.android.common.util.ItemTouchHelperViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class PlaceHoldersAdapter extends RecyclerView.Adapter<PlaceHoldersAdapter.WordViewHolder> {

    /**
     * Backing list for the rows; updateList can swap it for the caller's own list, which is then
     * shared.
     */
    private List<String> placeholders = new ArrayList<>();
    private Listener listener;
    private ListenPartController controller;

    /**
     * Only the size of the given list is used: three entries give "Item 01", "Item 02", "Item 03".
     */
    PlaceHoldersAdapter(List<String> placeholders, Listener listener, ListenPartController controller) {

        for (int i = 0; i < placeholders.size(); i++) {
            this.placeholders.add(String.format("Item %02d", i + 1));
        }
        this.listener = listener;
        this.controller = controller;
    }

    @NonNull
    @Override
    public WordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout holder = (LinearLayout) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listenpart_placeholder_item, parent, false);
        return new WordViewHolder(holder);
    }

    @Override
    public void onBindViewHolder(@NonNull WordViewHolder holder, int position) {
        holder.setData(placeholders.get(position));
        // Tag and listener are set on every bind because a recycled row may have shown another
        // position before.
        holder.linearLayout.setTag(position);
        holder.linearLayout.setOnDragListener(new DragListener(listener));
    }

    @Override
    public int getItemCount() {
        return placeholders.size();
    }

    /**
     * Returns the live list, so changes made through it alter the rows without a notify.
     */
    public List<String> getList() {
        return placeholders;
    }

    public class WordViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {

        @BindView(R.id.place_holder_ll)
        LinearLayout linearLayout;

        @BindView(R.id.place_holder_tv)
        TextView placeHolderTV;

        WordViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void setData(String data) {
            placeHolderTV.setText(data);
        }

        @Override
        public void onItemSelected() {
            linearLayout.setBackgroundResource(R.drawable.grey_rounded_rectangle);
        }

        @Override
        public void onItemClear() {
            linearLayout.setBackgroundResource(R.drawable.white_rounded_rectangle);
        }
    }

    /**
     * Relabels from the new size alone and redraws all rows; %02d pads to two digits, so the tenth
     * row reads "Item 10" and the hundredth "Item 100".
     */
    void updateAndNotifyList(List<String> wordsList) {
        placeholders.clear();
        for (int i = 0; i < wordsList.size(); i++) {
            placeholders.add(String.format("Item %02d", i + 1));
        }
        notifyDataSetChanged();
    }

    /**
     * Stores the caller's list itself without notifying, so the screen keeps its old text until
     * something else redraws it.
     */
    void updateList(List<String> wordsList) {
        placeholders = wordsList;
    }

    /**
     * Logs and returns null when no listener was supplied, so callers must check before attaching
     * the result.
     */
    DragListener getDragInstance() {
        if (listener != null) {
            return new DragListener(listener);
        } else {
            Log.e("ListTopAdapter", "Listener wasn't initialized!");
            return null;
        }
    }

    /**
     * The separator starts empty and becomes one space after the first item, so ["a","b"] gives "a
     * b" and an empty list gives no text.
     */
    String mergeAllContent() {
        StringBuilder stringBuilder = new StringBuilder();
        String space = "";
        for (int i = 0; i < placeholders.size(); i++) {
            stringBuilder.append(space).append(getStringOfItemAt(i));
            space = " ";
        }
        return stringBuilder.toString();
    }

    List<String> getAllContent() {
        List<String> wordList = new ArrayList<>();
        for (int i = 0; i < placeholders.size(); i++) {
            wordList.add(getStringOfItemAt(i));
        }
        return wordList;
    }

    /**
     * Text is read from the placeholders list, which every drop and update writes, so rows that
     * are not laid out or are scrolled count in adapter order too.
     */
    private String getStringOfItemAt(int position) {
        return placeholders.get(position);
    }
}

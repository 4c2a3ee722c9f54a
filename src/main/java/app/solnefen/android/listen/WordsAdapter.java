/*
 * Shows the word tiles that the user drags onto the placeholder rows. The adapter is the touch
 * listener of every bound row. A press starts a platform drag whose local state is the row view,
 * and that view's tag holds its adapter position. Word updates either copy into the adapter's list
 * and redraw, or replace the list reference silently.
 */
package app.solnefen.android.listen;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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

public class WordsAdapter extends RecyclerView.Adapter<WordsAdapter.WordViewHolder> implements View.OnTouchListener {

    /**
     * Starts as a copy of the constructor's words; updateList may later make it the caller's list.
     */
    private List<String> words = new ArrayList<>();
    private Listener listener;
    private int checkCount;
    private String answer;
    private ListenPartController controller;
    /**
     * When true, onTouch returns false at once, so no drag starts and the touch stays unconsumed.
     */
    private boolean disableTouch = false;


    public WordsAdapter(List<String> words, String answer, ListenPartController controller, Listener listener) {
        this.words.addAll(words);
        this.answer = answer;
        this.controller = controller;
        this.listener = listener;
    }

    @NonNull
    @Override
    public WordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout holder = (LinearLayout) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listenpart_word_item, parent, false);
        return new WordViewHolder(holder);
    }

    @Override
    public void onBindViewHolder(@NonNull WordViewHolder holder, int position) {
        holder.setData(words.get(position));
        // Reset on each bind because a recycled row may have held another position.
        holder.linearLayout.setTag(position);
        holder.linearLayout.setOnTouchListener(this);
    }

    @Override
    public int getItemCount() {
        return words.size();
    }

    public class WordViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {

        @BindView(R.id.word_item_ll)
        LinearLayout linearLayout;

        @BindView(R.id.word_tv)
        TextView wordTV;

        WordViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void setData(String data) {
            wordTV.setText(data);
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

    @SuppressLint("NewApi")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (disableTouch) return false;
        // Only the press starts a drag; every other action returns false.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The clip is empty; what travels with the drag is the row view passed as local state.
            ClipData clipData = ClipData.newPlainText("", "");
            View.DragShadowBuilder dragShadowBuilder = new View.DragShadowBuilder(v);
            // startDragAndDrop exists from API 24, so older devices call startDrag with the same
            // arguments.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                v.startDragAndDrop(clipData, dragShadowBuilder, v, 0);
            } else {
                v.startDrag(clipData, dragShadowBuilder, v, 0);
            }
            return true;
        }
        return false;
    }

    /**
     * Builds a fresh DragListener on each call; without a listener it logs and returns null.
     */
    DragListener getDragInstance() {
        if (listener != null) {
            return new DragListener(listener);
        } else {
            Log.e("ListTopAdapter", "Listener wasn't initialized!");
            return null;
        }
    }

    public List<String> getList() {
        return words;
    }

    /**
     * Copies into the existing list, so later changes to the passed list do not reach the adapter,
     * then redraws every row.
     */
    void updateAndNotifyList(List<String> wordsList) {
        words.clear();
        words.addAll(wordsList);
        notifyDataSetChanged();
    }

    /**
     * Adopts the caller's list without a redraw; from then on the adapter and the caller share one
     * list.
     */
    void updateList(List<String> wordsList) {
        words = wordsList;
    }
}

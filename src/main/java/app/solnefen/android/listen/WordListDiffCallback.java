/*
 * Gives DiffUtil the old and new word lists and treats two slots as the same item, with the same
 * contents, exactly when their strings are equal.
 */
package app.solnefen.android.listen;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/**
 * Compares two word lists by position, so DiffUtil redraws only the slots whose word changed.
 */
public class WordListDiffCallback extends DiffUtil.Callback {
    private List<String> oldList;
    private List<String> newList;

    public WordListDiffCallback(List<String> oldList, List<String> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    /**
     * Identity is the word text, so two tiles with an equal word look like one item to DiffUtil; a
     * null in the old list throws NullPointerException.
     */
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
    }
}

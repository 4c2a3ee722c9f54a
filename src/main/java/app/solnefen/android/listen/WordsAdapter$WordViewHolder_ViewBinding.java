/*
 * Fills the word row's layout and text fields of a view holder from the inflated row, failing on a
 * missing or mistyped view, and empties them on unbind. Clearing the target first makes a repeat
 * unbind throw.
 */
package app.solnefen.android.listen;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.solnefen.android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WordsAdapter$WordViewHolder_ViewBinding implements Unbinder {
    private WordsAdapter.WordViewHolder target;

    public WordsAdapter$WordViewHolder_ViewBinding(WordsAdapter.WordViewHolder target, View source) {
        this.target = target;

        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.word_item_ll, "field 'linearLayout'", LinearLayout.class);
        target.wordTV = Utils.findRequiredViewAsType(source, R.id.word_tv, "field 'wordTV'", TextView.class);
    }

    @Override
    public void unbind() {
        WordsAdapter.WordViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linearLayout = null;
        target.wordTV = null;
    }
}

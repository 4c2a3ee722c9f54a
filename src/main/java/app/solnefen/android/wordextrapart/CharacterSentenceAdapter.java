/*
 * Shows each character-sentence pair of a matching practice as a list row. The adapter reads the
 * practice's pair list both for the row count and for the item at each position. Each bound holder
 * puts the sentence into its text view and loads the character image as a 40 dp circle. The list
 * is read on every bind and count call, so, as RecyclerView requires, its size must not change
 * without the adapter being notified.
 */
package app.solnefen.android.wordextrapart;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.solnefen.android.GlideApp;
import app.solnefen.android.MainActivity;
import app.solnefen.android.R;
import app.solnefen.android.common.util.Util;
import app.solnefen.android.wordextrapart.model.CharacterSentencePair;
import app.solnefen.android.wordextrapart.model.MatchCharacterWithSentencePractice;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;

public class CharacterSentenceAdapter extends RecyclerView.Adapter<CharacterSentenceAdapter.CharacterSentencePairViewHolder> {

    private MatchCharacterWithSentencePractice matchCharacterWithSentencePractice;
    private WordExtraPartController controller;

    CharacterSentenceAdapter(MatchCharacterWithSentencePractice matchCharacterWithSentencePractice, WordExtraPartController controller) {
        this.matchCharacterWithSentencePractice = matchCharacterWithSentencePractice;
        this.controller = controller;
    }

    @NonNull
    @Override
    public CharacterSentencePairViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row layout's root must be a FrameLayout, or this cast throws ClassCastException.
        FrameLayout frameLayout = (FrameLayout) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.wordextra_practice_character_item, parent, false);
        return new CharacterSentencePairViewHolder(frameLayout);
    }

    @Override
    public void onBindViewHolder(@NonNull CharacterSentencePairViewHolder holder, int position) {
        // Position indexes directly into the same list that getItemCount sizes, so both calls must
        // see the same list.
        holder.setData(matchCharacterWithSentencePractice.getCharacterSentencePairs().get(position), position);
    }

    @Override
    public int getItemCount() {
        return matchCharacterWithSentencePractice.getCharacterSentencePairs().size();
    }

    class CharacterSentencePairViewHolder extends RecyclerView.ViewHolder {

        CharacterSentencePair characterSentencePair;
        int position;

        @BindView(R.id.sentence_tv)
        TextView sentenceTV;
        @BindView(R.id.character_iv)
        AppCompatImageView characterIV;

        CharacterSentencePairViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills sentenceTV and characterIV through the matching _ViewBinding class, so setData
            // must not run before this.
            ButterKnife.bind(this, itemView);
        }

        void setData(final CharacterSentencePair data, int position) {
            this.position = position;
            characterSentencePair = data;
            initUi();
        }

        private void initUi() {
            // Asks Glide to size the image to 40 by 40 dp, converted to pixels by Util.dpToPx,
            // before the circle crop.
            RequestOptions options = new RequestOptions()
                    .override(Util.dpToPx(40), Util.dpToPx(40));
            sentenceTV.setText(characterSentencePair.getSentence());
            // Glide is tied to the activity here, so loading is skipped when there is no instance
            // or it is destroyed, and the image view is then left as it was.
            if(MainActivity.getInstance() != null && !MainActivity.getInstance().isDestroyed()){
                GlideApp.with(MainActivity.getInstance())
                        .load(Uri.parse(characterSentencePair.getCharacterUrl()))
                        .apply(options)
                        .circleCrop()
                        .into(characterIV);
            }
        }
    }

}

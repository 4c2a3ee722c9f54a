/*
 * Shows the characters of a speak part as a row list and reports a tapped character to the
 * SpeakPartController that created the adapter. Each bound row stamps its position into the
 * Character, shows the name and loads a round 50dp avatar.
 */
package app.solnefen.android.speakpart;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.solnefen.android.GlideApp;
import app.solnefen.android.MainActivity;
import app.solnefen.android.R;
import app.solnefen.android.common.util.Util;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class SpeakPartChooseCharacterAdapter extends RecyclerView.Adapter<SpeakPartChooseCharacterAdapter.CharacterViewHolder> {

    private SpeakPartController controller;
    /**
     * Stored as given; getItemCount and binding read it directly.
     */
    private List<Character> characters;

    SpeakPartChooseCharacterAdapter(List<Character> characters, SpeakPartController controller) {
        this.characters = characters;
        this.controller = controller;
    }

    @Override
    public CharacterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast requires the root of speakpart_choose_character_item to be a LinearLayout.
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.speakpart_choose_character_item, parent, false);

        return new CharacterViewHolder(linearLayout);
    }

    @Override
    public void onBindViewHolder(CharacterViewHolder holder, int position) {
        holder.setData(characters.get(position), position);
    }

    @Override
    public int getItemCount() {
        return characters.size();
    }

    class CharacterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.choose_character_name_TV)
        TextView chooseCharacterNameTV;

        @BindView(R.id.choose_character_avatar_IV)
        AppCompatImageView chooseCharacterAvatarIV;

        @BindView(R.id.choose_character_container_LL)
        LinearLayout chooseCharacterContainer;

        /**
         * Hold the values from the last bind, so a recycled holder reports the character of its
         * current row.
         */
        int position;
        Character character;

        CharacterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void setData(final Character data, int position) {
            this.position = position;
            this.character = data;
            // Writes the row index into the shared Character object; for example, the third row
            // gets 2.
            this.character.setOrder(position);

            // The listener reads the character field at click time, not at bind time, so it stays
            // right after recycling.
            chooseCharacterContainer.setOnClickListener(v -> controller.setSelectedCharacter(character));
            chooseCharacterNameTV.setText(this.character.getCharacterName());
            this.character.setCharacterAvatarUrl(this.character.getCharacterAvatarUrl());

            // Both sides are 50dp converted to pixels, so Glide decodes a small square that
            // circleCrop then rounds.
            RequestOptions options = new RequestOptions()
                    .override(Util.dpToPx(50), Util.dpToPx(50));

            // Skips the avatar when there is no MainActivity or it is destroyed, since Glide
            // rejects a destroyed activity.
            if (MainActivity.getInstance() != null && !MainActivity.getInstance().isDestroyed()) {
                GlideApp.with(MainActivity.getInstance())
                        .load(Uri.parse(this.character.getCharacterAvatarUrl()))
                        .circleCrop()
                        .apply(options)
                        .into(chooseCharacterAvatarIV);
            }
        }
    }
}

/*
 * Feeds a RecyclerView with a SpeakPart's dialog lines and picks one of four row layouts depending
 * on whether a line sits on the left or the right and whether it is the first row. Each row's
 * setData shows play, record and compare controls depending on whether a character is selected and
 * whether the line belongs to that character. All rows share one player, one recorder and one
 * Handler, so taps in any row act on the same playback and recording state. setSelectedCharacter
 * rebinds every row, and onDestroy cancels pending work and releases the shared player and
 * recorder.
 */
package app.solnefen.android.speakpart;

import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.solnefen.android.GlideApp;
import app.solnefen.android.MainActivity;
import app.solnefen.android.R;
import app.solnefen.android.common.model.CheckListDoneCondition;
import app.solnefen.android.common.util.SoundStreamPlayer;
import app.solnefen.android.common.util.SoundStreamRecorder;
import app.solnefen.android.common.util.Util;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;

import java.util.Objects;

public class SpeakPartDialogAdapter extends RecyclerView.Adapter<SpeakPartDialogAdapter.DialogViewHolder> {

    /**
     * View types; the two first-row variants are returned only for position 0.
     */
    private static final int LEFT_FIRST_LAYOUT = 0;
    private static final int RIGHT_FIRST_LAYOUT = 1;
    private static final int LEFT_LAYOUT = 2;
    private static final int RIGHT_LAYOUT = 3;
    private SpeakPart speakPart;
    private SpeakPartController controller;
    private Character selectedCharacter;
    private SoundStreamPlayer player = new SoundStreamPlayer(false);
    private SoundStreamRecorder recorder = new SoundStreamRecorder(false);
    /**
     * Holds the pending playback of a recording, so a later compare tap or onDestroy cancels it.
     */
    private final Handler handler = new Handler();

    SpeakPartDialogAdapter(SpeakPart speakPart, SpeakPartController checkListController) {
        this.speakPart = speakPart;
        this.controller = checkListController;
    }

    @Override
    public DialogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than the three named ones, including LEFT_FIRST_LAYOUT, falls
        // through to the left-first layout; for example, view type 1 gives the right-first item.
        int layout = viewType == RIGHT_LAYOUT ? R.layout.speakpart_dialog_right_item : viewType == LEFT_LAYOUT ? R.layout.speakpart_dialog_left_item : viewType == RIGHT_FIRST_LAYOUT ? R.layout.speakpart_dialog_right_first_item : R.layout.speakpart_dialog_left_first_item;
        // The parent supplies the layout params but is not attached to, since the RecyclerView
        // adds the row itself; the cast requires each layout's root to be a ConstraintLayout.
        ConstraintLayout constraintLayout = (ConstraintLayout) LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new DialogViewHolder(constraintLayout);
    }

    @Override
    public void onBindViewHolder(DialogViewHolder holder, int position) {
        // The position is passed along so the holder can stamp it as the dialog's order and use it
        // in the recording file name.
        holder.setData(speakPart.getDialogs().get(position), position);
    }

    @Override
    public int getItemCount() {
        return speakPart.getDialogs().size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            // Example: a first line with getLeft() false gives RIGHT_FIRST_LAYOUT (1), while a
            // later line with getLeft() true gives LEFT_LAYOUT (2).
            return !speakPart.getDialogs().get(position).getLeft() ? RIGHT_FIRST_LAYOUT : LEFT_FIRST_LAYOUT;
        }
        return speakPart.getDialogs().get(position).getLeft() ? LEFT_LAYOUT : RIGHT_LAYOUT;
    }

    /**
     * Rebinding every row is needed because each row's control visibility depends on the
     * selection; passing null hides all controls.
     */
    void setSelectedCharacter(Character selectedCharacter) {
        this.selectedCharacter = selectedCharacter;
        notifyDataSetChanged();
    }

    void onDestroy() {
        // Pending delayed playbacks are dropped first, so none fires against a recorder that has
        // already been destroyed.
        handler.removeCallbacksAndMessages(null);
        player.destroy();
        recorder.destroy();
    }

    class DialogViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dialog_item_text_tv)
        TextView dialogItemTextTV;
        @BindView(R.id.dialog_item_character_avatar_iv)
        AppCompatImageView dialogItemCharacterAvatarIV;
        @BindView(R.id.dialog_item_character_name_tv)
        TextView dialogItemCharacterNameTV;
        @BindView(R.id.dialog_item_play_pause_fl)
        FrameLayout dialogItemPlayPauseFL;
        @BindView(R.id.dialog_item_play_pause_ib)
        AppCompatImageButton dialogItemPlayPauseIB;
        @BindView(R.id.dialog_item_play_pause_tv)
        AppCompatTextView dialogItemPlayPauseTV;
        @BindView(R.id.dialog_item_record_pause_fl)
        FrameLayout dialogItemRecordPauseFL;
        @BindView(R.id.dialog_item_record_pause_ib)
        AppCompatImageButton dialogItemRecordPauseIB;
        @BindView(R.id.dialog_item_record_pause_tv)
        AppCompatTextView dialogItemRecordPauseTV;
        @BindView(R.id.dialog_item_play_recorded_fl)
        FrameLayout dialogItemPlayRecordedFL;
        @BindView(R.id.dialog_item_play_recorded_ib)
        AppCompatImageButton dialogItemPlayRecordedIB;
        @BindView(R.id.dialog_item_play_recorded_tv)
        AppCompatTextView dialogItemPlayRecordedTV;
        boolean urlIsLoaded = false;
        Dialog dialog;
        int position;

        DialogViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Rows are recycled, so every visibility, text and listener is set again on each call to
         * avoid keeping a previous line's state.
         */
        void setData(Dialog data, int position) {
            this.position = position;
            dialog = data;
            dialog.setOrder(position);

            // INVISIBLE rather than GONE keeps the controls' space in the layout, so the rows do
            // not shift when the selection changes.
            if (selectedCharacter == null) {
                dialogItemPlayPauseFL.setVisibility(View.INVISIBLE);
                dialogItemRecordPauseFL.setVisibility(View.INVISIBLE);
                dialogItemPlayRecordedFL.setVisibility(View.INVISIBLE);
            } else if (Objects.equals(data.getCharacterName(), selectedCharacter.getCharacterName())) {
                dialogItemPlayPauseFL.setVisibility(View.INVISIBLE);
                dialogItemRecordPauseFL.setVisibility(View.VISIBLE);
                dialogItemPlayRecordedFL.setVisibility(View.VISIBLE);
            } else {
                dialogItemPlayPauseFL.setVisibility(View.VISIBLE);
                dialogItemRecordPauseFL.setVisibility(View.INVISIBLE);
                dialogItemPlayRecordedFL.setVisibility(View.INVISIBLE);
            }

            dialogItemTextTV.setText(dialog.getText());
            dialogItemTextTV.setTextColor(Color.WHITE);
            dialogItemCharacterNameTV.setText(dialog.getCharacterName());

            dialog.setVoiceUrl(dialog.getVoiceUrl());
            dialog.setCharacterAvatarUrl(dialog.getCharacterAvatarUrl());

            // The path joins the character name and the position, for example name "Guard" at
            // position 3 gives "SpeakPart-Guard3.stream.m4a" under "records"; the record and
            // compare taps share this path, so compare plays what record wrote. The character name
            // must be non-null here.
            final String recordPath = Util.createAndGetFilePath("records", "SpeakPart-" + dialog.getCharacterName().concat(String.valueOf(position)) + ".stream.m4a");

            // The lambda reads the holder's dialog field when the tap happens, so after a rebind
            // the tap uses the newly bound line.
            dialogItemPlayPauseFL.setOnClickListener(v -> {
                if (dialog.getVoiceUrl() != null && !dialog.getVoiceUrl().isEmpty())
                    player.playOrPause(dialogItemPlayPauseIB, dialogItemPlayPauseTV, dialog.getVoiceUrl());
            });

            dialogItemRecordPauseFL.setOnClickListener(v -> {
                ((CheckListDoneCondition) controller.getDoneCondition()).tick(position);
                recorder.recordOrPause(dialogItemRecordPauseIB, dialogItemRecordPauseTV, dialog.getVoiceLength(), recordPath);
            });

            dialogItemPlayRecordedFL.setOnClickListener(v -> {
                // Cancels a playback still pending from an earlier compare tap, and stops any
                // recording so the file is complete before it is played.
                handler.removeCallbacksAndMessages(null);
                recorder.stopRecord();
                recorder.compareButtonSetToComparing(dialogItemPlayRecordedIB, dialogItemPlayRecordedTV);
                if (dialog.getVoiceUrl() != null && !dialog.getVoiceUrl().isEmpty()) {
                    // play the original voice first, then the user's recording once it has finished
                    player.playOrPause(null, null, dialog.getVoiceUrl());
                    // postDelayed takes milliseconds, so the voice length is used as milliseconds;
                    // for example, a length of 3000 starts the recording's playback after 3100 ms,
                    // 100 ms after the original should end.
                    handler.postDelayed(() -> recorder.playOrStop(dialogItemPlayRecordedIB, dialogItemPlayRecordedTV, recordPath, 2048), dialog.getVoiceLength() + 100L);
                } else
                    recorder.playOrStop(dialogItemPlayRecordedIB, dialogItemPlayRecordedTV, recordPath, 2048);
            });

            // The avatar is sized to 50 by 50 dp converted to pixels and circle-cropped; the load
            // is skipped when there is no MainActivity instance or it is destroyed, since Glide
            // rejects a destroyed activity.
            RequestOptions options = new RequestOptions().override(Util.dpToPx(50), Util.dpToPx(50));
            if (MainActivity.getInstance() != null && !MainActivity.getInstance().isDestroyed())
                GlideApp.with(MainActivity.getInstance()).load(dialog.getCharacterAvatarUrl()).circleCrop().apply(options).into(dialogItemCharacterAvatarIV);
        }
    }
}

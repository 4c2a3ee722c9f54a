/*
 * Lists the sound-sentence pairs of a practice as rows where the learner hears a reference sound,
 * records their own voice and compares the two. All rows share one player, one recorder and one
 * handler owned by the adapter, so a tap in one row acts on the same playback and recording state
 * as a tap in any other row. The compare button stops recording and plays the reference, then
 * plays the recording back after the pair's voice length plus 100 ms. destroy must be called when
 * the list goes away, to cancel pending playback and release the player and recorder.
 */
package app.solnefen.android.wordextrapart;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import app.solnefen.android.R;
import app.solnefen.android.common.util.SoundStreamPlayer;
import app.solnefen.android.common.util.SoundStreamRecorder;
import app.solnefen.android.common.util.Util;
import app.solnefen.android.wordextrapart.model.MatchSoundWithSentencePractice;
import app.solnefen.android.wordextrapart.model.SoundSentencePair;

import butterknife.BindView;
import butterknife.ButterKnife;

public class SoundSentenceAdapter extends RecyclerView.Adapter<SoundSentenceAdapter.SoundSentencePairViewHolder> {

    /**
     * Created once per adapter and shared by every row; released only by destroy.
     */
    private SoundStreamPlayer player = new SoundStreamPlayer(false);
    private SoundStreamRecorder recorder = new SoundStreamRecorder(false);
    /**
     * Holds the pending playback of a recording, so a later compare tap or destroy cancels it.
     */
    private final Handler handler = new Handler();
    private MatchSoundWithSentencePractice matchSoundWithSentencePractice;
    private WordExtraPartController controller;

    SoundSentenceAdapter(MatchSoundWithSentencePractice matchSoundWithSentencePractice, WordExtraPartController controller) {
        this.matchSoundWithSentencePractice = matchSoundWithSentencePractice;
        this.controller = controller;
    }

    @NonNull
    @Override
    public SoundSentencePairViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrameLayout frameLayout = (FrameLayout) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.wordextra_practice_sound_item, parent, false);
        return new SoundSentencePairViewHolder(frameLayout);
    }

    @Override
    public void onBindViewHolder(@NonNull SoundSentencePairViewHolder holder, int position) {
        holder.setData(matchSoundWithSentencePractice.getSoundSentencePairs().get(position), position);
    }

    @Override
    public int getItemCount() {
        return matchSoundWithSentencePractice.getSoundSentencePairs().size();
    }

    /**
     * Pending callbacks are cleared first so a delayed playOrStop cannot reach the recorder after
     * it is destroyed.
     */
    void destroy() {
        handler.removeCallbacksAndMessages(null);
        player.destroy();
        recorder.destroy();
    }

    class SoundSentencePairViewHolder extends RecyclerView.ViewHolder {

        SoundSentencePair soundSentencePair;
        int position;

        @BindView(R.id.sentence_tv)
        TextView sentenceTV;
        @BindView(R.id.play_pause_ib)
        AppCompatImageButton playPauseIB;
        @BindView(R.id.record_pause_ib)
        AppCompatImageButton recordPauseIB;
        @BindView(R.id.play_recorded_ib)
        AppCompatImageButton playRecordedIB;

        SoundSentencePairViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void setData(final SoundSentencePair data, int position) {
            this.position = position;
            soundSentencePair = data;
            initUi();
        }

        private void initUi() {
            sentenceTV.setText(soundSentencePair.getSentence());
            // The file name depends only on the row position: position 3 gives
            // SoundSentence-3.stream.m4a in records. Rebinding a position to another pair
            // therefore reuses the same file.
            String fileName = Util.createAndGetFilePath("records",
                    "SoundSentence-" + String.valueOf(position) + ".stream.m4a");

            playPauseIB.setOnClickListener(view -> {
                // A null or empty sound URL makes the tap do nothing.
                if(soundSentencePair.getSoundUrl() != null && !soundSentencePair.getSoundUrl().isEmpty())
                    player.playOrPause(playPauseIB, null, soundSentencePair.getSoundUrl());
            });

            recordPauseIB.setOnClickListener(view -> {
                recorder.recordOrPause((AppCompatImageButton) view, null, soundSentencePair.getVoiceLength(), fileName);
            });

            playRecordedIB.setOnClickListener(view -> {
                // Cancels any playback queued by an earlier compare tap, so repeated taps do not
                // stack delayed runs.
                handler.removeCallbacksAndMessages(null);
                // Ends any recording in progress before the file is played back.
                recorder.stopRecord();
                recorder.compareButtonSetToComparing((AppCompatImageButton) view, null);

                if(soundSentencePair.getSoundUrl() != null && !soundSentencePair.getSoundUrl().isEmpty()) {
                    // play the reference sound first, then the recording once it has finished
                    player.playOrPause(null, null, soundSentencePair.getSoundUrl());
                    // postDelayed counts in milliseconds, so a voice length of 3000 starts the
                    // recording 3100 ms after the reference begins.
                    handler.postDelayed(() -> {
                        recorder.playOrStop((AppCompatImageButton) view, null, fileName,
                                2048);

                    }, soundSentencePair.getVoiceLength() + 100L);
                }else{
                    // Without a reference sound, the recording plays at once.
                    recorder.playOrStop((AppCompatImageButton) view, null, fileName,
                            2048);
                }
            });
        }
    }

}

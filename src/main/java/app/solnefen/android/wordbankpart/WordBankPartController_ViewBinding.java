/*
 * Connects a WordBankPartController's view fields to the views of its inflated layout and
 * disconnects them again. The constructor lets the parent binding fill its own fields first, then
 * looks up each id in the source view and stores it in the matching field. unbind clears every
 * field and then calls the parent's unbind, and a second unbind is rejected.
 */
package app.solnefen.android.wordbankpart;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import app.solnefen.android.R;
import app.solnefen.android.common.controller.ButterKnifeController_ViewBinding;

import butterknife.internal.Utils;

import com.andexert.library.RippleView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.tmall.ultraviewpager.UltraViewPager;

public class WordBankPartController_ViewBinding extends ButterKnifeController_ViewBinding {
  private WordBankPartController target;

  public WordBankPartController_ViewBinding(WordBankPartController target, View source) {
    super(target, source);

    // Kept only so unbind can reach the controller; a null value marks the binding as cleared.
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field if the id is missing from
    // the layout or its view has another type, so the layout must contain all seventeen ids,
    // matching the controller's @BindView annotations.
    target.nextAudioIV = Utils.findRequiredViewAsType(source, R.id.word_bank_audio_next_iv, "field 'nextAudioIV'", AppCompatImageView.class);
    target.previousAudioIV = Utils.findRequiredViewAsType(source, R.id.word_bank_audio_previous_iv, "field 'previousAudioIV'", AppCompatImageView.class);
    target.playAudioIV = Utils.findRequiredViewAsType(source, R.id.word_bank_audio_player_play_IV, "field 'playAudioIV'", AppCompatImageView.class);
    target.pauseAudioIV = Utils.findRequiredViewAsType(source, R.id.word_bank_audio_player_pause_IV, "field 'pauseAudioIV'", AppCompatImageView.class);
    target.recorderRecordAudioIV = Utils.findRequiredViewAsType(source, R.id.word_bank_audio_recorder_record_iv, "field 'recorderRecordAudioIV'", AppCompatImageButton.class);
    target.recorderPauseAudioIV = Utils.findRequiredViewAsType(source, R.id.word_bank_audio_recorder_pause_IV, "field 'recorderPauseAudioIV'", AppCompatImageButton.class);
    target.replayerReplayAudioIV = Utils.findRequiredViewAsType(source, R.id.word_bank_audio_replayer_replay_iv, "field 'replayerReplayAudioIV'", AppCompatImageButton.class);
    target.replayerPauseAudioIV = Utils.findRequiredViewAsType(source, R.id.word_bank_audio_replayer_pause_iv, "field 'replayerPauseAudioIV'", AppCompatImageButton.class);
    target.currentTimeTv = Utils.findRequiredViewAsType(source, R.id.word_bank_audio_player_current_time_TV, "field 'currentTimeTv'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.word_bank_audio_player_SB, "field 'seekBar'", SeekBar.class);
    target.wordsViewPager = Utils.findRequiredViewAsType(source, R.id.word_bank_words_uvp, "field 'wordsViewPager'", UltraViewPager.class);
    target.wordBankPartDictionaryMeaningMD = Utils.findRequiredViewAsType(source, R.id.word_bank_part_dictionary_meaning_md, "field 'wordBankPartDictionaryMeaningMD'", TextView.class);
    target.upPanelLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'upPanelLayout'", SlidingUpPanelLayout.class);
    target.swipeUp = Utils.findRequiredViewAsType(source, R.id.word_bank_swipe_up, "field 'swipeUp'", TextView.class);
    target.swipeUpRV = Utils.findRequiredViewAsType(source, R.id.word_bank_swipe_up_rv, "field 'swipeUpRV'", RippleView.class);
    target.titleRV = Utils.findRequiredViewAsType(source, R.id.title_rv, "field 'titleRV'", RippleView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    WordBankPartController target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the references means the controller no longer holds views from a destroyed layout.
    target.nextAudioIV = null;
    target.previousAudioIV = null;
    target.playAudioIV = null;
    target.pauseAudioIV = null;
    target.recorderRecordAudioIV = null;
    target.recorderPauseAudioIV = null;
    target.replayerReplayAudioIV = null;
    target.replayerPauseAudioIV = null;
    target.currentTimeTv = null;
    target.seekBar = null;
    target.wordsViewPager = null;
    target.wordBankPartDictionaryMeaningMD = null;
    target.upPanelLayout = null;
    target.swipeUp = null;
    target.swipeUpRV = null;
    target.titleRV = null;
    target.title = null;

    // The parent's fields are cleared last, after this class's own.
    super.unbind();
  }
}

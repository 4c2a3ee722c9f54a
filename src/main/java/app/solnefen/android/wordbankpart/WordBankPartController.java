/*
 * Shows one word-bank lesson part. It has a horizontal pager of word cards, a player for each
 * word's reference audio, a recorder that captures the learner's attempt and replays it after the
 * reference, and a slide-up panel with the word's dictionary meaning. The constructor turns the
 * WORD_BANK part's raw content into a deferred Gson parse on a computation thread. onViewBound
 * waits for that result and builds the pager, whose page-selected events call updateUi to rebind
 * audio, buttons and the meaning panel for the chosen word and tick it in the done checklist.
 * Delayed work all runs through one Handler, which onDestroyView cancels before freeing the audio
 * objects.
 */
package app.solnefen.android.wordbankpart;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import app.solnefen.android.MainActivity;
import app.solnefen.android.R;
import app.solnefen.android.common.controller.ButterKnifeController;
import app.solnefen.android.common.model.CheckListDoneCondition;
import app.solnefen.android.common.util.SoundStreamPlayer;
import app.solnefen.android.common.util.SoundStreamRecorder;
import app.solnefen.android.common.util.Util;
import app.solnefen.android.common.view.SimpleNavigationBar;
import app.solnefen.android.error.BadDataException;
import app.solnefen.android.error.ErrorToaster;
import app.solnefen.android.part.Part;
import app.solnefen.android.part.PartType;
import app.solnefen.android.progressholder.model.SessionProgressHolder;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andexert.library.RippleView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.ivianuu.contributer.conductor.ConductorInjection;
import com.pixplicity.easyprefs.library.Prefs;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.tmall.ultraviewpager.UltraViewPager;
import com.tmall.ultraviewpager.transformer.UltraDepthScaleTransformer;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import nl.changer.audiowife.AudioWife;

import ru.noties.markwon.Markwon;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.CirclePromptBackground;
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.CirclePromptFocal;

public class WordBankPartController extends ButterKnifeController {
    /**
     * Parsed content of the WORD_BANK part; set in onViewBound from the observable and read by the
     * word lookups afterwards.
     */
    private WordBankPart wordBankPart;

    /**
     * Index into the word list of the word on screen; set in onPageSelected and read at call or
     * tap time by updateUi, the record and replay listeners and the checklist tick.
     */
    private int currentPosition;

    /**
     * The AudioWife last set up by updateUi, kept so that the next word change or onDestroyView
     * can release it before another is built.
     */
    private AudioWife currentAudioWife = null;

    @BindView(R.id.word_bank_audio_next_iv)
    AppCompatImageView nextAudioIV;

    @BindView(R.id.word_bank_audio_previous_iv)
    AppCompatImageView previousAudioIV;

    @BindView(R.id.word_bank_audio_player_play_IV)
    AppCompatImageView playAudioIV;

    @BindView(R.id.word_bank_audio_player_pause_IV)
    AppCompatImageView pauseAudioIV;

    @BindView(R.id.word_bank_audio_recorder_record_iv)
    AppCompatImageButton recorderRecordAudioIV;

    @BindView(R.id.word_bank_audio_recorder_pause_IV)
    AppCompatImageButton recorderPauseAudioIV;

    @BindView(R.id.word_bank_audio_replayer_replay_iv)
    AppCompatImageButton replayerReplayAudioIV;

    @BindView(R.id.word_bank_audio_replayer_pause_iv)
    AppCompatImageButton replayerPauseAudioIV;

    @BindView(R.id.word_bank_audio_player_current_time_TV)
    TextView currentTimeTv;

    @BindView(R.id.word_bank_audio_player_SB)
    SeekBar seekBar;

    @BindView(R.id.word_bank_words_uvp)
    UltraViewPager wordsViewPager;

    @BindView(R.id.word_bank_part_dictionary_meaning_md)
    TextView wordBankPartDictionaryMeaningMD;

    /**
     * Cold and single-valued: nothing is parsed until onViewBound subscribes with blockingFirst,
     * and each new subscription runs the parse again.
     */
    private Observable<WordBankPart> wordBankPartObservable;


    private SoundStreamRecorder recorder = new SoundStreamRecorder(true);
    private SoundStreamPlayer player = new SoundStreamPlayer(false);

    @BindView(R.id.sliding_layout)
    SlidingUpPanelLayout upPanelLayout;

    @BindView(R.id.word_bank_swipe_up)
    TextView swipeUp;

    @BindView(R.id.word_bank_swipe_up_rv)
    RippleView swipeUpRV;

    @BindView(R.id.title_rv)
    RippleView titleRV;

    @BindView(R.id.title)
    TextView title;

    private View view;

    private List<Part> parts;

    private int position;

    /**
     * First set to the instance from getInstance, then to the value the init chain returns; the
     * play, pause and completion listeners read this field when they fire, not a captured
     * instance.
     */
    private AudioWife audioWife;

    /**
     * Bound to the looper of the thread that constructs the controller; all delayed UI work goes
     * through it so that onDestroyView can cancel it in one call.
     */
    private final Handler handler = new Handler();

    public WordBankPartController() {
    }

    /**
     * Conductor rebuilds the screen through this constructor after a process restore, from the
     * parts, position and progress that the constructor below keeps in the args.
     */
    public WordBankPartController(Bundle args) {
        this(partsOf(args), args.getInt("position"), progressHolderOf(args));
    }

    /**
     * Stores the args first so the Bundle constructor can rebuild this screen, then scans for the
     * WORD_BANK part; if several parts have that type, the last one's content wins, and parts,
     * position and the progress holders are set only when such a part is found.
     */
    public WordBankPartController(List<Part> parts, int position, SessionProgressHolder progressHolder) {

        Gson gson = new Gson();
        keepPartArgs(parts, position, progressHolder);
        for (Part part : parts) {
            if (part.getType() == PartType.WORD_BANK) {

                this.wordBankPartObservable = Observable.<WordBankPart>create(emitter -> {
                    // toJsonTree turns the part's untyped content into a tree that can be bound to
                    // WordBankPart; null content becomes a JSON null and is reported as
                    // BadDataException rather than an empty part.
                    JsonElement jsonElement = gson.toJsonTree(part.getContent());

                    if (jsonElement.isJsonNull()) {
                        emitter.onError(new BadDataException());
                    } else {
                        emitter.onNext(gson.fromJson(jsonElement, WordBankPart.class));
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.computation());
                this.parts = parts;

                this.position = position;

                this.progressHolder = progressHolder;
                // This part's progress holder supplies the saved done state that seeds the
                // checklist in onViewBound.
                this.partProgressHolder = progressHolder.getPartProgressHolder(PartType.WORD_BANK);
            }
        }
    }

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.wordbankpart, container, false);

        // Back is enabled unless this is the first part, and next is a controller built by
        // Util.getController for the following part unless this is the last; with 3 parts at
        // position 2, 2 + 1 >= 3 gives null.
        SimpleNavigationBar simpleNavigationBar = new SimpleNavigationBar((position != 0), getRouter(), position + 1 >= parts.size() ? null : Util.getController(parts, position + 1, progressHolder));
        ButterKnife.bind(simpleNavigationBar, view);
        simpleNavigationBar.initNav();

        return view;

    }

    @Override
    protected void onViewBound(View view) {
        // Runs before anything else so that members declared by the parent controller are filled
        // in through WordBankPartController_MembersInjector.
        ConductorInjection.inject(this);

        try {
            // blockingFirst holds the calling thread until the computation-thread parse finishes,
            // and rethrows its BadDataException, which lands in the catch below.
            this.wordBankPart = wordBankPartObservable.blockingFirst();

            title.setText(R.string.toolbar_title_word_bank);

            // One checklist entry per word, starting from the done state saved in the part's
            // progress holder.
            doneCondition = new CheckListDoneCondition(wordBankPart.getWords().size(), partProgressHolder.getDone());

            // false shows the intro only if it has never been shown; tapping the title forces it
            // again.
            showIntro(false);

            titleRV.setOnRippleCompleteListener(rippleView -> showIntro(true));

            defaultUltraViewPager();

            // The player starts in its play state; the recorder calls the two callbacks below to
            // swap which of its buttons is visible.
            playAudioIV.setVisibility(View.VISIBLE);
            pauseAudioIV.setVisibility(View.GONE);

            recorder.setChangeRecordButtonToRecord(() -> {
                recorderPauseAudioIV.setVisibility(View.GONE);
                recorderRecordAudioIV.setVisibility(View.VISIBLE);
            });

            recorder.setChangeRecordButtonToPause(() -> {
                recorderPauseAudioIV.setVisibility(View.VISIBLE);
                recorderRecordAudioIV.setVisibility(View.GONE);
            });

        } catch (Throwable throwable) {
            // Any failure, from parsing or from binding, is reported here and leaves the rest of
            // the screen unset.
            ErrorToaster.onError(throwable, getActivity());
        }
    }

    @Override
    protected void onDestroyView(View view) {
        super.onDestroyView(view);
        // what is still pending would touch the released views; the players and the recorder let
        // go of the audio and the microphone
        handler.removeCallbacksAndMessages(null);
        if (currentAudioWife != null) {
            try {
                currentAudioWife.release();
            } catch (Throwable e) {
            }
        }
        player.destroy();
        recorder.destroy();
    }

    private void defaultUltraViewPager() {

        wordsViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);

        WordBankViewPagerAdapter wordBankViewPagerAdapter = new WordBankViewPagerAdapter(wordBankPart.getWords());
        wordsViewPager.setAdapter(wordBankViewPagerAdapter);

        wordsViewPager.setMultiScreen(0.6f);

        wordsViewPager.setItemRatio(1.0);

        wordsViewPager.setRatio(2.0f);
        wordsViewPager.setInfiniteRatio(10);

        wordsViewPager.setMaxHeight(800);

        wordsViewPager.setAutoMeasureHeight(true);

        //set view scale transformer for viewpager
        wordsViewPager.setPageTransformer(false, new UltraDepthScaleTransformer());

        wordsViewPager.setInfiniteLoop(false);

        wordsViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reduces the pager position to a list index: with 4 words, position 6 would map
                // to 2; with looping off, positions already stay below the size.
                currentPosition = position % wordBankPart.getWords().size();
                // updateUi gets the raw pager position, used only in the recording's file name,
                // and the voice URL of the reduced index.
                updateUi(position, wordBankPart.getWords().get(currentPosition).getVoiceUrl());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        wordsViewPager.setCurrentItem(0, false);

        wordsViewPager.setCurrentItem(0, false);

        // The first word's meaning is set up at once, as updateUi does for later words. [tab]
        // markers become real tabs before Markdown rendering, and the panel and swipe hint are
        // enabled only when a meaning exists.
        if (!wordBankPart.getWords().get(0).getDictionaryMeaning().isEmpty()) {

            upPanelLayout.setTouchEnabled(true);

            wordBankPartDictionaryMeaningMD.setVisibility(View.VISIBLE);
            String string = wordBankPart.getWords().get(0).getDictionaryMeaning().replace("[tab]", "\t");

            if (string != null && !string.isEmpty())
                Markwon.setMarkdown(wordBankPartDictionaryMeaningMD, string);

            swipeUp.setVisibility(View.VISIBLE);

        } else {
            wordBankPartDictionaryMeaningMD.setVisibility(View.GONE);
            upPanelLayout.setTouchEnabled(false);
            swipeUp.setVisibility(View.GONE);
        }

        nextAudioIV.setOnClickListener(view -> {

            // Next moves only while a later word exists: at index 2 of 4 words, 3 < 4 passes; at
            // index 3 nothing happens.
            if (wordsViewPager.getCurrentItem() + 1 < wordBankPart.getWords().size()) {
                wordsViewPager.setCurrentItem(wordsViewPager.getNextItem(), true);
            }
        });

        previousAudioIV.setOnClickListener(view -> {

            // Previous stops at index 0.
            if (wordsViewPager.getCurrentItem() - 1 >= 0) {
                wordsViewPager.setCurrentItem(wordsViewPager.getCurrentItem() - 1, true);
            }
        });

        // Sets up audio for the first word one second after binding, since no page-selected event
        // covers it; skipped if the user has already moved to another word.
        handler.postDelayed(
                () -> {
                    if (wordBankPart.getWords().size() > 0 && wordsViewPager.getCurrentItem() == 0)
                        updateUi(0, wordBankPart.getWords().get(0).getVoiceUrl());

                }, 1000);

    }

    private void showIntro(boolean refresh) {

        // A stored flag makes the intro appear automatically only on the first visit; refresh
        // comes from a title tap and bypasses it.
        Boolean introductionLoaded = Prefs.getBoolean("WORD_BANK_PART_INTRODUCTION_LOADED", false);

        if (refresh || !introductionLoaded) {

            MaterialTapTargetPrompt.Builder promptBuilder = new MaterialTapTargetPrompt.Builder(MainActivity.getInstance())
                    .setTarget(titleRV)
                    .setPrimaryText(R.string.word_bank_part_introduction_title)
                    .setSecondaryText(parts.get(position).getDescription())
                    .setPromptBackground(new CirclePromptBackground())
                    .setPromptFocal(new CirclePromptFocal());

            promptBuilder
                    .setBackgroundColour(MainActivity.getInstance().getResources().getColor(R.color.TourBgColor))
                    .setFocalColour(MainActivity.getInstance().getResources().getColor(R.color.TourFocalColor));
            promptBuilder.show();

            // The flag is set after every showing, forced ones included.
            Prefs.putBoolean("WORD_BANK_PART_INTRODUCTION_LOADED", true);

        }
    }

    /**
     * Words are looked up by currentPosition, which onPageSelected sets before calling. With no
     * voice URL the audio and recorder setup is skipped, but the checklist tick and the meaning
     * panel still update for the word.
     */
    private void updateUi(int lastSelectedItem, final String url) {

        if (Util.isNotNullAndNotEmpty(url)) {
            //------------------------------------------------------- Record & Replay Buttons ------------------------------------------------
            final String path = Util.createAndGetFilePath("records", wordBankPart.getWords().get(currentPosition).getText() + String.valueOf(lastSelectedItem) + ".stream.m4a");

            // Setup waits 100 ms and goes through the handler so that onDestroyView can cancel it.
            // The old instance is released first; if release throws, hiding the buttons is skipped
            // and the error is ignored so the new player is still built.
            handler.postDelayed(() -> {
                        if (currentAudioWife != null) {
                            try {
                                currentAudioWife.release();
                                hideButtons();
                            } catch (Throwable e) {
                            }

                        }

                        AudioWife audioWifeFinal = AudioWife.getInstance();
                        audioWife = audioWifeFinal;
                        currentAudioWife = audioWifeFinal;

                        // When playback ends the player is paused; any failure there is ignored.
                        audioWifeFinal.addOnCompletionListener(
                                mp -> {
                                    if (audioWife != null)
                                        try {
                                            audioWife.pause();
                                        } catch (Throwable e) {
                                        }
                                });

                        audioWifeFinal.addOnPlayClickListener(v -> {
                            if (audioWife != null)
                                try {
                                    audioWife.play();
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }
                        });

                        audioWifeFinal.addOnPauseClickListener(v -> {
                            if (audioWife != null)
                                try {
                                    audioWife.pause();
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }
                        });

                        // init binds the voice URL and the play, pause, seek and time views; the
                        // buttons reappear only if this succeeds, otherwise an error toast shows
                        // while an activity is attached.
                        try {
                            audioWife = audioWifeFinal
                                    .init(MainActivity.getInstance(), Uri.parse(url))
                                    .setPlayView(playAudioIV)
                                    .setPauseView(pauseAudioIV)
                                    .setSeekBar(seekBar)
                                    .setTotalTimeView(currentTimeTv);
                            showButtons();
                        } catch (Throwable e) {
                            Activity activity = getActivity();
                            if (activity != null) {
                                Toasty.error(activity, "Error in Data. Check the data on the server").show();
                            }
                        }
                    },
                    100L);

            // Starts or pauses recording into this word's file, passing the current word's voice
            // length read at tap time.
            recorderRecordAudioIV.setOnClickListener(view -> {
                recorder.recordOrPause((AppCompatImageButton) view, null, wordBankPart.getWords().get(currentPosition).getVoiceLength(), path);
            });

            // Replay stops any recording and plays the reference audio. After voiceLength + 100 ms
            // it plays the learner's file, and at voiceLength × 2 ms it restores the replay
            // button; for a voice length of 1500 the recording starts at 1600 ms and the button
            // returns at 3000 ms.
            replayerReplayAudioIV.setOnClickListener(view -> {

                recorder.stopRecord();

                replayerReplayAudioIV.setVisibility(View.GONE);
                replayerPauseAudioIV.setVisibility(View.VISIBLE);

                player.playOrPause(null, null, url);

                handler.postDelayed(() -> recorder.playOrStop(null, null, path, 2048), wordBankPart.getWords().get(currentPosition).getVoiceLength() + 100L);

                handler.postDelayed(() -> {
                    replayerReplayAudioIV.setVisibility(View.VISIBLE);
                    replayerPauseAudioIV.setVisibility(View.GONE);
                }, wordBankPart.getWords().get(currentPosition).getVoiceLength() * 2L);
            });
        }

        ((CheckListDoneCondition) doneCondition).tick(currentPosition);

        // Same panel rule as for the first word: touch and the swipe hint exist only when this
        // word has a meaning.
        if (!wordBankPart.getWords().get(currentPosition).getDictionaryMeaning().isEmpty()) {

            upPanelLayout.setTouchEnabled(true);

            wordBankPartDictionaryMeaningMD.setVisibility(View.VISIBLE);
            String string = wordBankPart.getWords().get(currentPosition).getDictionaryMeaning().replace("[tab]", "\t");

            if (string != null && !string.isEmpty())
                Markwon.setMarkdown(wordBankPartDictionaryMeaningMD, string);

            swipeUp.setVisibility(View.VISIBLE);

        } else {
            wordBankPartDictionaryMeaningMD.setVisibility(View.GONE);
            upPanelLayout.setTouchEnabled(false);
            swipeUp.setVisibility(View.GONE);
        }

        // The swipe hint toggles the panel; any state other than collapsed, such as expanded or
        // anchored, collapses it.
        swipeUpRV.setOnRippleCompleteListener(rippleView -> {
            if (upPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                upPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
            } else {
                upPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        });
    }

    /**
     * INVISIBLE rather than GONE keeps the buttons' space while the player is being rebuilt.
     */
    private void hideButtons() {
        playAudioIV.setVisibility(View.INVISIBLE);
        pauseAudioIV.setVisibility(View.INVISIBLE);
    }

    /**
     * After a new load the player is in its play state, so only play is shown while pause keeps
     * its space.
     */
    private void showButtons() {
        playAudioIV.setVisibility(View.VISIBLE);
        pauseAudioIV.setVisibility(View.INVISIBLE);
    }
}

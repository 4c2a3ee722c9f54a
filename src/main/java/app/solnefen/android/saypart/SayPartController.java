package app.solnefen.android.saypart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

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

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.CirclePromptBackground;
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.CirclePromptFocal;

/**
 * Screen for one say part: for each sentence the learner plays the original voice, records their
 * own voice and compares the two, moving through the sentences with next and previous.
 */
public class SayPartController extends ButterKnifeController {
    @BindView(R.id.title_rv)
    RippleView titleRV;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.question_number)
    TextView questionNumber;

    @BindView(R.id.say_part_sentence_tv)
    TextView sentenceTV;

    @BindView(R.id.say_part_play_ib)
    AppCompatImageButton playIB;

    @BindView(R.id.say_part_play_tv)
    AppCompatTextView playTV;

    @BindView(R.id.say_part_record_ib)
    AppCompatImageButton recordIB;

    @BindView(R.id.say_part_record_tv)
    AppCompatTextView recordTV;

    @BindView(R.id.say_part_compare_ib)
    AppCompatImageButton compareIB;

    @BindView(R.id.say_part_compare_tv)
    AppCompatTextView compareTV;

    @BindView(R.id.next_item)
    FrameLayout nextItemFL;

    @BindView(R.id.next_item_text)
    TextView nextItemText;

    @BindView(R.id.next_item_rv)
    RippleView nextItemRV;

    @BindView(R.id.hint_item)
    FrameLayout hintItemFL;

    @BindView(R.id.previous_item_text)
    TextView previousItemText;

    @BindView(R.id.previous_item)
    FrameLayout previousItemFL;

    @BindView(R.id.previous_item_rv)
    RippleView previousItemRV;

    private Observable<SayPart> sayPartObservable;
    private SayPart sayPart;
    private Sentence sentence;
    private List<Part> parts;
    private int position;
    /**
     * Always kept between 0 and size - 1 by nextSentence and previousSentence.
     */
    private int sentenceIndex = 0;

    /**
     * One player and one recorder serve every sentence on this screen.
     */
    private SoundStreamPlayer player = new SoundStreamPlayer(false);
    private SoundStreamRecorder recorder = new SoundStreamRecorder(false);

    public SayPartController() {
    }

    /**
     * Conductor rebuilds the screen through this constructor after a process restore, from the
     * parts, position and progress that the constructor below keeps in the args.
     */
    public SayPartController(Bundle args) {
        this(partsOf(args), args.getInt("position"), progressHolderOf(args));
    }

    /**
     * Only a part of type SAY sets the observable and the fields; if several match, the last one
     * wins, and if none match, sayPartObservable stays null and onViewBound fails into the toast.
     */
    public SayPartController(List<Part> parts, int position, SessionProgressHolder progressHolder) {
        Gson gson = new Gson();
        keepPartArgs(parts, position, progressHolder);
        for (Part part : parts) {
            if (part.getType() == PartType.SAY) {
                // Parsing is deferred until subscription and runs on the computation scheduler; a
                // JSON null content becomes BadDataException.
                sayPartObservable = Observable.<SayPart>create(emitter -> {
                    JsonElement jsonElement = gson.toJsonTree(part.getContent());
                    if (jsonElement.isJsonNull()) {
                        emitter.onError(new BadDataException());
                    } else {
                        emitter.onNext(gson.fromJson(jsonElement, SayPart.class));
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.computation());
                this.parts = parts;
                this.position = position;
                this.progressHolder = progressHolder;
                // This is null when the session has no SAY holder. onViewBound then fails on
                // getDone and shows the toast.
                this.partProgressHolder = progressHolder.getPartProgressHolder(PartType.SAY);
            }
        }
    }

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.saypart, container, false);
        // Back is enabled on every part but the first; the last part gets no next controller.
        SimpleNavigationBar simpleNavigationBar = new SimpleNavigationBar(position != 0, getRouter(),
                position + 1 >= parts.size() ? null : Util.getController(parts, position + 1, progressHolder));
        // Binds the navigation bar's own fields to this view before initNav uses them. With 4
        // parts, position 3 gets no next controller and position 0 gets no back.
        ButterKnife.bind(simpleNavigationBar, view);
        simpleNavigationBar.initNav();
        return view;
    }

    @Override
    protected void onViewBound(View view) {
        // Injection runs before anything below reads injected members.
        ConductorInjection.inject(this);
        try {
            // Blocks the calling thread until the computation-scheduler parse finishes.
            sayPart = sayPartObservable.blockingFirst();

            title.setText(R.string.toolbar_title_say);

            // One checklist slot per sentence, seeded with the stored done state; a sentence is
            // ticked when the learner records it.
            doneCondition = new CheckListDoneCondition(sayPart.getSentences().size(), partProgressHolder.getDone());

            // initUi must come after doneCondition is built, because record clicks tick it.
            initUi();
            // Passing false shows the prompt only when it has never been shown before.
            showIntro(false);
            titleRV.setOnRippleCompleteListener(rippleView -> showIntro(true));
        } catch (Throwable t) {
            // Any failure above lands here and leaves the screen half set up. That includes a null
            // or empty sentence list and a missing holder.
            ErrorToaster.onError(t, getActivity());
        }
    }

    private void initActionBar() {
        hintItemFL.setVisibility(View.GONE);
        nextItemText.setText("Next Sentence");
        previousItemText.setText("Previous Sentence");
        nextItemRV.setOnRippleCompleteListener(this::nextSentence);
        previousItemRV.setOnRippleCompleteListener(this::previousSentence);
        // Recomputed on every initUi call, so the arrows follow sentenceIndex.
        Util.setItemNavigationVisibility(sentenceIndex, sayPart.getSentences().size(), nextItemFL, previousItemFL);
    }

    /**
     * Shows the sentence at sentenceIndex and points the play, record and compare buttons at its
     * voice and at its own recording file.
     */
    private void initUi() {
        // get throws on an empty list. On the first call the exception reaches onViewBound's
        // catch.
        sentence = sayPart.getSentences().get(sentenceIndex);

        // The number is one-based: index 0 of 5 sentences reads "1 / 5".
        questionNumber.setText(String.format("Sentence Number : %d / %d", sentenceIndex + 1, sayPart.getSentences().size()));
        sentenceTV.setText(sentence.getText());

        // Each sentence has its own file, e.g. index 2 records into "SayPart-2.stream.m4a".
        final String recordPath = Util.createAndGetFilePath("records", "SayPart-" + sentenceIndex + ".stream.m4a");

        // The listeners are replaced on each initUi call, so they always act on the current
        // sentence and its recordPath.
        playIB.setOnClickListener(v -> {
            // A sentence without a voice URL does nothing on play.
            if (Util.isNotNullAndNotEmpty(sentence.getVoiceUrl()))
                player.playOrPause(playIB, playTV, sentence.getVoiceUrl());
        });

        recordIB.setOnClickListener(v -> {
            ((CheckListDoneCondition) doneCondition).tick(sentenceIndex);
            recorder.recordOrPause(recordIB, recordTV, sentence.getVoiceLength(), recordPath);
        });

        compareIB.setOnClickListener(v -> {
            // Any running recording is stopped first, so the file is complete before it is played
            // back.
            recorder.stopRecord();
            recorder.compareButtonSetToComparing(compareIB, compareTV);
            if (Util.isNotNullAndNotEmpty(sentence.getVoiceUrl())) {
                // play the original voice first, then the learner's recording once it has finished
                player.playOrPause(null, null, sentence.getVoiceUrl());
                // Example: a 3000 ms voice starts the recording 3100 ms after the tap, which is
                // 100 ms after the voice ends.
                v.postDelayed(() -> recorder.playOrStop(compareIB, compareTV, recordPath, 2048), sentence.getVoiceLength() + 100L);
            } else
                recorder.playOrStop(compareIB, compareTV, recordPath, 2048);
        });

        initActionBar();
    }

    private void nextSentence(View view) {
        // At the last sentence the tap is ignored.
        if (sentenceIndex + 1 < sayPart.getSentences().size()) {
            // The current sentence's audio stops before the index moves, so it does not keep
            // running under the next sentence.
            player.pauseAll();
            recorder.stopRecord();
            sentenceIndex++;
            initUi();
        }
    }

    private void previousSentence(View view) {
        // At the first sentence the tap is ignored.
        if (sentenceIndex - 1 >= 0) {
            player.pauseAll();
            recorder.stopRecord();
            sentenceIndex--;
            initUi();
        }
    }

    /**
     * Releases the shared player and recorder so nothing keeps playing or recording after the
     * screen is left.
     */
    @Override
    protected void onDestroyView(View view) {
        super.onDestroyView(view);
        player.destroy();
        recorder.destroy();
    }

    private void showIntro(boolean forceToShow) {
        Boolean isIntroductionLoaded = Prefs.getBoolean("SAY_PART_INTRODUCTION_LOADED", false);
        // Shows the prompt once per install unless it is forced by tapping the title.
        if (forceToShow || !isIntroductionLoaded) {
            new MaterialTapTargetPrompt.Builder(MainActivity.getInstance())
                    .setTarget(titleRV)
                    .setPrimaryText(R.string.say_part_introduction_title)
                    .setSecondaryText(parts.get(position).getDescription())
                    .setPromptBackground(new CirclePromptBackground())
                    .setPromptFocal(new CirclePromptFocal())
                    .setBackgroundColour(MainActivity.getInstance().getResources().getColor(R.color.TourBgColor))
                    .setFocalColour(MainActivity.getInstance().getResources().getColor(R.color.TourFocalColor))
                    .show();

            // The flag is set even on a forced show. Once it is true, only a tap on the title
            // shows the prompt again.
            Prefs.putBoolean("SAY_PART_INTRODUCTION_LOADED", true);
        }
    }
}

/*
 * Runs one word-extra lesson screen. The constructor prepares a deferred parse of the WORD_EXTRA
 * part's JSON content. Once the view is bound, onViewBound waits for that parse, numbers each word
 * and shows the first word's practice. Every move between words goes through initUi, which turns
 * the word's raw practice content into a concrete practice, swaps the video in the player, resets
 * the connection panel and attaches the matching list adapter. The panel's done callback sets
 * answerIsCorrect, and check reads that flag to tick the word in the shared done list and move on.
 * The player and sound adapter are released whenever the screen is left or its view destroyed.
 */
package app.solnefen.android.wordextrapart;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.solnefen.android.MainActivity;
import app.solnefen.android.R;
import app.solnefen.android.common.controller.ButterKnifeController;
import app.solnefen.android.common.model.CheckListDoneCondition;
import app.solnefen.android.common.util.PlayerManager;
import app.solnefen.android.common.util.SimpleMedia;
import app.solnefen.android.common.util.Util;
import app.solnefen.android.common.view.DrawPanel;
import app.solnefen.android.common.view.PlayerVisualizerViewTimeBar;
import app.solnefen.android.common.view.SimpleNavigationBar;
import app.solnefen.android.error.BadDataException;
import app.solnefen.android.error.ErrorToaster;
import app.solnefen.android.part.Part;
import app.solnefen.android.part.PartType;
import app.solnefen.android.progressholder.model.SessionProgressHolder;
import app.solnefen.android.wordextrapart.model.BasePractice;
import app.solnefen.android.wordextrapart.model.MatchCharacterWithSentencePractice;
import app.solnefen.android.wordextrapart.model.MatchSoundWithSentencePractice;
import app.solnefen.android.wordextrapart.model.PracticeType;
import app.solnefen.android.wordextrapart.model.WordExtraPart;
import app.solnefen.android.wordextrapart.model.WordInfo;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andexert.library.RippleView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.ivianuu.contributer.conductor.ConductorInjection;
import com.pixplicity.easyprefs.library.Prefs;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.CirclePromptBackground;
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.CirclePromptFocal;

public class WordExtraPartController extends ButterKnifeController implements PlayerManager.QueuePositionListener {

    /**
     * Parsed lesson, filled in by onViewBound from wordExtraPartObservable and null before that,
     * so the word navigation and UI setup can only run after onViewBound.
     */
    private WordExtraPart wordExtraPart;

    @BindView(R.id.word_extra_part_vv)
    PlayerView wordExtraPartVV;

    @BindView(R.id.word_extra_part_practice_rv)
    RecyclerView wordExtraPartPracticeRV;

    @BindView(R.id.word_extra_practice_container_fl)
    ScrollView wordExtraPartPracticeContainerFl;

    @BindView(R.id.word_extra_practice_draw_panel)
    DrawPanel drawConnectionView;

    @BindView(R.id.title_rv)
    RippleView titleRV;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.next_item)
    FrameLayout nextItemFL;

    @BindView(R.id.next_item_text)
    TextView nextItemText;

    @BindView(R.id.next_item_rv)
    RippleView nextItemRV;

    @BindView(R.id.hint_item)
    FrameLayout hintItemFL;

    @BindView(R.id.hint_item_rv)
    RippleView hintItemRV;

    @BindView(R.id.previous_item_text)
    TextView previousItemText;

    @BindView(R.id.previous_item)
    FrameLayout previousItemFL;

    @BindView(R.id.previous_item_rv)
    RippleView previousItemRV;

    @BindView(R.id.question_number)
    TextView questionNumber;

    private PlayerManager playerManager;

    private SoundSentenceAdapter soundSentenceAdapter;
    private CharacterSentenceAdapter characterSentenceAdapter;

    /**
     * Set true only by the connection panel's done callback and reset to false by initUi for each
     * new word; check decides pass or fail from this flag alone.
     */
    private boolean answerIsCorrect;

    /**
     * Index into wordExtraPart's word list of the word on screen; nextQuestion and
     * previousQuestion keep it between 0 and size minus one.
     */
    private int wordIndex = 0;

    /**
     * Used by convertWordInfo to turn each word's untyped practice content into its concrete
     * practice class.
     */
    private Gson gson = new Gson();

    /**
     * One-shot parse of the part content, subscribed on the computation scheduler; nothing runs
     * until onViewBound calls blockingFirst.
     */
    private Observable<WordExtraPart> wordExtraPartObservable;

    /**
     * Whole lesson part list and this screen's index in it; used to build the navigation bar's
     * next controller and to read the intro text.
     */
    private List<Part> parts;
    private int position;

    public WordExtraPartController() {}

    /**
     * Conductor rebuilds the screen through this constructor after a process restore, from the
     * parts, position and progress that the constructor below keeps in the args.
     */
    public WordExtraPartController(Bundle args) {
        this(partsOf(args), args.getInt("position"), progressHolderOf(args));
    }

    /**
     * Keeps the arguments for restoring the screen, then handles each WORD_EXTRA part by replacing
     * the pending parse and the progress fields, so with several such parts the last one in the
     * list is the one loaded. The partProgressHolder taken here supplies the stored done state
     * that onViewBound reads.
     */
    public WordExtraPartController(List<Part> parts, int position, SessionProgressHolder sessionProgressHolder) {
        Gson gson = new Gson();
        keepPartArgs(parts, position, sessionProgressHolder);
        for (Part part : parts) {
            if (part.getType() == PartType.WORD_EXTRA) {
                // The lambda uses the local gson, not the field; going through toJsonTree lets
                // Gson map whatever object the part holds onto WordExtraPart.
                wordExtraPartObservable = Observable.<WordExtraPart>create(emitter -> {
                    JsonElement jsonElement = gson.toJsonTree(part.getContent());
                    // Null content becomes a JSON null and fails the stream with BadDataException,
                    // which surfaces through blockingFirst and ends in onViewBound's error toast.
                    if (jsonElement.isJsonNull()) {
                        emitter.onError(new BadDataException());
                        return;
                    }
                    WordExtraPart wordExtraPart = gson.fromJson(jsonElement, WordExtraPart.class);
                    emitter.onNext(wordExtraPart);
                    emitter.onComplete();
                }).subscribeOn(Schedulers.computation());

                this.parts = parts;
                this.position = position;
                this.progressHolder = sessionProgressHolder;
                this.partProgressHolder = progressHolder.getPartProgressHolder(PartType.WORD_EXTRA);
                this.wordIndex = 0;
            }
        }
    }

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container) {

        View view = inflater.inflate(R.layout.wordextrapart, container, false);

        // The back link is offered on every part except the first.
        Boolean prev = position != 0;

        // The next target is the following part's controller, or null when this part is last; e.g.
        // with 3 parts and position 2, 2 + 1 >= 3 gives null.
        SimpleNavigationBar snb = new
                SimpleNavigationBar(prev, getRouter(), position + 1 >= parts.size() ? null : Util.getController(parts, position + 1, progressHolder));
        // Binds the navigation bar's own view fields against this layout, which initNav needs, so
        // the bind comes first.
        ButterKnife.bind(snb, view);
        snb.initNav();

        // Leaving the screen in either direction stops playback and frees the sound adapter before
        // the other controller takes over.
        snb.setOnNext(() -> {
            if (playerManager != null)
                playerManager.release();
            if (soundSentenceAdapter != null)
                soundSentenceAdapter.destroy();
        });

        snb.setOnPrevious(() -> {
            if (playerManager != null)
                playerManager.release();
            if (soundSentenceAdapter != null)
                soundSentenceAdapter.destroy();
        });

        return view;
    }

    /**
     * Does nothing on the last word, so after a correct answer on the last word the screen stays
     * where it is.
     */
    private void nextQuestion(View view) {
        if (wordIndex + 1 < wordExtraPart.getWordInfos().size()) {
            wordIndex++;
            WordInfo wordInfo = convertWordInfo(wordExtraPart.getWordInfos().get(wordIndex));
            initUi(wordInfo);
        }
    }

    /**
     * Stops at the first word; each move rebuilds the screen through initUi.
     */
    private void previousQuestion(View view) {
        if (wordIndex - 1 >= 0) {
            wordIndex--;
            WordInfo wordInfo = convertWordInfo(wordExtraPart.getWordInfos().get(wordIndex));
            initUi(wordInfo);
        }
    }

    @Override
    protected void onViewBound(View view) {
        // Supplies the progress holder view model through the members injector before any other
        // setup.
        ConductorInjection.inject(this);

        try {
            // Blocks the calling thread until the computation-thread parse emits its single
            // WordExtraPart or fails.
            wordExtraPart = wordExtraPartObservable.blockingFirst();

            // Numbers the words 0 to n-1 in list order; convertWordInfo copies this order onto
            // each practice.
            int order = 0;
            for (WordInfo wordInfo :
                    wordExtraPart.getWordInfos()) {
                wordInfo.setOrder(order);
                order++;
            }

            // One tick slot per word, seeded with the done state already stored for this part.
            doneCondition = new CheckListDoneCondition(wordExtraPart.getWordInfos().size(), partProgressHolder.getDone());
            // Must exist before initUi, which adds the first word's video to its queue.
            playerManager = PlayerManager.createPlayerManager(this, wordExtraPartVV, MainActivity.getInstance());

            title.setText(R.string.toolbar_title_word_extra);

            wordExtraPartPracticeRV.addOnScrollListener(new RecyclerView.OnScrollListener() {

                // keep the container and the connection panel scrolled in step with the list
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    wordExtraPartPracticeContainerFl.scrollBy(dx, dy);
                    drawConnectionView.scrollBy(dx, dy);
                }
            });

            // Shows the word at wordIndex, which is 0 on a fresh controller.
            initUi(wordExtraPart.getWordInfos().get(wordIndex));
        } catch (Throwable t) {
            // Any failure in the parse or the setup is shown as a toast instead of a crash, and
            // the setup steps after the failing one are skipped.
            ErrorToaster.onError(t, getActivity());
        }
    }

    /**
     * Sets the typed practice for the two known practice types by passing practiceContent through
     * a JSON tree into the concrete class; other types keep whatever practice they already had. It
     * changes and returns the same WordInfo, so a second call just parses again.
     */
    private WordInfo convertWordInfo(WordInfo wordInfo) {
        if (wordInfo.getPracticeType().equals(PracticeType.MATCH_CHARACTER_WITH_SENTENCE)) {
            JsonElement jsonElement = gson.toJsonTree(wordInfo.getPracticeContent());
            wordInfo.setPractice(gson.fromJson(jsonElement, MatchCharacterWithSentencePractice.class));
            wordInfo.getPractice().setOrder(wordInfo.getOrder());
        }

        if (wordInfo.getPracticeType().equals(PracticeType.MATCH_SOUND_WITH_SENTENCE)) {
            JsonElement jsonElement = gson.toJsonTree(wordInfo.getPracticeContent());
            wordInfo.setPractice(gson.fromJson(jsonElement, MatchSoundWithSentencePractice.class));
            wordInfo.getPractice().setOrder(wordInfo.getOrder());
        }

        return wordInfo;
    }

    /**
     * Runs at the end of every initUi so the buttons match the new wordIndex; enabling the check
     * button here undoes the disable made by a correct check.
     */
    private void initActionBar() {

        hintItemRV.setEnabled(true);

        nextItemText.setText("Next Question");
        previousItemText.setText("Previous Question");

        nextItemRV.setOnRippleCompleteListener(this::nextQuestion);
        previousItemRV.setOnRippleCompleteListener(this::previousQuestion);
        hintItemRV.setOnRippleCompleteListener(this::check);

        Util.setItemNavigationVisibility(wordIndex, wordExtraPart.getWordInfos().size(), nextItemFL, previousItemFL);
    }

    private void initUi(WordInfo wordInfo) {

        wordInfo = convertWordInfo(wordInfo);

        // A new word starts scrolled to the top; the panel is reset too because it scrolls in step
        // with the list.
        wordExtraPartPracticeContainerFl.scrollTo(0, 0);
        drawConnectionView.scrollTo(0, 0);

        // The queue holds at most the current word's video: the old item is dropped before a new
        // one may be added.
        if (playerManager != null && playerManager.getMediaQueueSize() > 0)
            playerManager.removeItem(0);

        if (Util.isNotNullAndNotEmpty(wordInfo.getVideoUrl())) {
            wordExtraPartVV.setVisibility(View.VISIBLE);
            // Queues the video with its two subtitle URLs; the MIME type is always MP4.
            playerManager.addItem(new SimpleMedia(
                    wordInfo.getVideoUrl(),
                    wordInfo.getFaSubtitleUrl(),
                    wordInfo.getEnSubtitleUrl(),
                    "",
                    "video/mp4"));
            // The time bar's visualizer is fed the bytes of the URL string, not of the media.
            PlayerVisualizerViewTimeBar visualization = wordExtraPartVV.findViewById(R.id.exo_progress);
            visualization.updateVisualizer(wordInfo.getVideoUrl().getBytes());
        } else {
            wordExtraPartVV.setVisibility(View.GONE);
        }

        BasePractice practice = wordInfo.getPractice();

        // Cleared before init so lines drawn for the previous word disappear; init pairs the
        // practice's answers with the list rows.
        drawConnectionView.clear();

        drawConnectionView.init(practice.answers(), wordExtraPartPracticeRV);

        answerIsCorrect = false;

        drawConnectionView.setOnDone(() -> answerIsCorrect = true);

        // E.g. wordIndex 2 with 5 words shows "3 / 5".
        questionNumber.setText(String.format("Question Number : %d / %d", wordIndex + 1, wordExtraPart.getWordInfos().size()));

        if (practice instanceof MatchSoundWithSentencePractice) {

            MatchSoundWithSentencePractice matchSoundSentencePractice = (MatchSoundWithSentencePractice) practice;

            // The old sound adapter is destroyed before it is replaced, while the character
            // adapter is simply replaced.
            if (soundSentenceAdapter != null)
                soundSentenceAdapter.destroy();
            soundSentenceAdapter = new SoundSentenceAdapter(matchSoundSentencePractice, this);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MainActivity.getInstance(), LinearLayoutManager.VERTICAL, false);
            wordExtraPartPracticeRV.setHasFixedSize(true);
            wordExtraPartPracticeRV.setLayoutManager(linearLayoutManager);
            wordExtraPartPracticeRV.setAdapter(soundSentenceAdapter);

        } else if (practice instanceof MatchCharacterWithSentencePractice) {

            MatchCharacterWithSentencePractice matchCharacterSentencePractice = (MatchCharacterWithSentencePractice) practice;

            characterSentenceAdapter = new CharacterSentenceAdapter(matchCharacterSentencePractice, this);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MainActivity.getInstance(), LinearLayoutManager.VERTICAL, false);
            wordExtraPartPracticeRV.setHasFixedSize(true);
            wordExtraPartPracticeRV.setLayoutManager(linearLayoutManager);
            wordExtraPartPracticeRV.setAdapter(characterSentenceAdapter);
        }

        // The intro can open by itself only on the first word, and showIntro further limits that
        // with a stored flag.
        if (wordIndex == 0) {
            showIntro(false);
        }

        // Tapping the title replays the intro whatever the flag says.
        titleRV.setOnRippleCompleteListener(rv -> showIntro(true));

        initActionBar();
    }


    /**
     * On success, ticks the current word in the shared CheckListDoneCondition, disables the check
     * button so the same word is not scored twice, and moves on. On failure it only shows a toast.
     */
    private void check(View view) {
        if (answerIsCorrect) {
            Toast congratulationsToast = Toasty.success(MainActivity.getInstance(), "Congratulation!!!", 2000);
            // The toast sits 100 dp above the bottom, centred.
            congratulationsToast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, Util.dpToPx(100));
            congratulationsToast.show();

            ((CheckListDoneCondition) doneCondition).tick(wordIndex);
            hintItemRV.setEnabled(false);

            // On the last word nextQuestion does nothing, so the check button stays disabled
            // there.
            nextQuestion(view);
        } else {
            Toast tryAgainToast = Toasty.error(MainActivity.getInstance(), "Please try again", 1000);
            tryAgainToast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, Util.dpToPx(100));
            tryAgainToast.show();
        }
    }

    /**
     * Same cleanup as the navigation callbacks, with null checks because onViewBound may have
     * failed before creating the player or adapter.
     */
    @Override
    protected void onDestroyView(View view) {
        super.onDestroyView(view);
        if (playerManager != null)
            playerManager.release();
        if (soundSentenceAdapter != null)
            soundSentenceAdapter.destroy();
    }

    @Override
    public void onQueuePositionChanged(int previousIndex, int newIndex) {
    }

    private void showIntro(boolean force) {
        // The flag is kept in preferences, so the automatic prompt appears once until the flag is
        // cleared.
        Boolean isLoaded = Prefs.getBoolean("WORD_EXTRA_PART_INTRODUCTION_LOADED", false);

        // The prompt points at the title and shows the current part's description.
        if (force || !isLoaded) {
            new MaterialTapTargetPrompt.Builder(MainActivity.getInstance())
                    .setTarget(titleRV)
                    .setPrimaryText(R.string.word_extra_part_introduction_title)
                    .setSecondaryText(parts.get(position).getDescription())
                    .setPromptBackground(new CirclePromptBackground())
                    .setPromptFocal(new CirclePromptFocal())
                    .setBackgroundColour(MainActivity.getInstance().getResources().getColor(R.color.TourBgColor))
                    .setFocalColour(MainActivity.getInstance().getResources().getColor(R.color.TourFocalColor))
                    .show();

            Prefs.putBoolean("WORD_EXTRA_PART_INTRODUCTION_LOADED", true);
        }
    }
}

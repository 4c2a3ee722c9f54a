/*
 * Shows a practice part as a series of fill-in-the-blank questions, each with an optional video.
 * The constructor wraps the JSON content of the part of type PRACTICE in a deferred parse, which
 * onViewBound runs once, blocking, before it builds the player, the done condition and the first
 * question. initUi rebuilds the whole question area from practiceIndex. The next, previous and
 * check buttons, the success timer and the player's queue callbacks all change that index and then
 * call initUi again. Correct answers are ticked on the shared done condition by question index.
 */
package app.solnefen.android.practicepart;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import app.solnefen.android.MainActivity;
import app.solnefen.android.R;
import app.solnefen.android.common.controller.ButterKnifeController;
import app.solnefen.android.common.model.CheckListDoneCondition;
import app.solnefen.android.common.util.ImageUtil;
import app.solnefen.android.common.util.PlayerManager;
import app.solnefen.android.common.util.SimpleMedia;
import app.solnefen.android.common.util.Util;
import app.solnefen.android.common.view.PlayerVisualizerViewTimeBar;
import app.solnefen.android.common.view.SimpleNavigationBar;
import app.solnefen.android.error.BadDataException;
import app.solnefen.android.error.ErrorToaster;
import app.solnefen.android.part.Part;
import app.solnefen.android.part.PartType;
import app.solnefen.android.progressholder.model.SessionProgressHolder;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andexert.library.RippleView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.ivianuu.contributer.conductor.ConductorInjection;
import com.pixplicity.easyprefs.library.Prefs;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.CirclePromptBackground;
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.CirclePromptFocal;

/**
 * Implements the queue listener so that skipping forward or back in the player's queue also moves
 * between questions.
 */
public class PracticePartController extends ButterKnifeController implements PlayerManager.QueuePositionListener {

    @BindView(R.id.practice_part_vv)
    PlayerView practicePartVV;

    @BindView(R.id.practice_part_fl)
    FlexboxLayout practicePartFL;

    @BindView(R.id.title_rv)
    RippleView titleRV;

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

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.question_number)
    TextView questionNumber;

    private PlayerManager playerManager;
    /**
     * Built in the constructor and consumed once in onViewBound with blockingFirst; it stays null
     * when no part has type PRACTICE, and the failed call in onViewBound is then reported through
     * ErrorToaster.
     */
    private Observable<PracticePart> practicePartObservable;
    private PracticePart practicePart;
    private Practice practice;

    //UI
    private int checkCount = 0;
    /**
     * Zero-based index into practicePart.getPractices() of the question on screen; every
     * navigation path changes it before calling initUi.
     */
    private int practiceIndex = 0;
    /**
     * Holds one edit field per blank, in text order; field i is compared with
     * getCorrectWords().get(i), so the correct word list needs at least as many entries as there
     * are blanks.
     */
    private List<AppCompatEditText> blankSpaces = new ArrayList<>();

    /**
     * The whole part list and this part's place in it, used for the navigation bar's next
     * controller and for the intro description.
     */
    private List<Part> parts;
    private int position;

    /**
     * One-shot 1.5 second delay after a correct answer, so the success toast is visible before the
     * next question is built. A move by the user, or the view going away, cancels it.
     */
    private CountDownTimer delayInitUI = new CountDownTimer(1500, 1500) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            nextQuestion(null);
        }
    };

    @SuppressWarnings("unchecked")
    public PracticePartController() {
    }

    /**
     * Conductor rebuilds the screen through this constructor after a process restore, from the
     * parts, position and progress that the constructor below keeps in the args.
     */
    public PracticePartController(Bundle args) {
        this(partsOf(args), args.getInt("position"), progressHolderOf(args));
    }

    @SuppressWarnings("unchecked")
    public PracticePartController(List<Part> parts, int position, SessionProgressHolder progressHolder) {
        super();
        Gson gson = new Gson();
        keepPartArgs(parts, position, progressHolder);
        // Only parts of type PRACTICE set the fields below; if several match, the last one wins,
        // and if none match, every field set here stays null.
        for (Part part : parts) {
            if (part.getType() == PartType.PRACTICE) {
                // Nothing runs until onViewBound subscribes, and the parse then happens on a
                // computation thread.
                practicePartObservable = Observable.<PracticePart>create(emitter -> {
                    // The content is turned back into a JSON tree so Gson can bind it to
                    // PracticePart; content that is JSON null becomes BadDataException instead of
                    // a null PracticePart.
                    JsonElement jsonElement = gson.toJsonTree(part.getContent());
                    if (jsonElement.isJsonNull()) {
                        emitter.onError(new BadDataException());
                    } else {
                        emitter.onNext(gson.fromJson(jsonElement, PracticePart.class));
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.computation());
                this.parts = parts;
                this.position = position;
                this.progressHolder = progressHolder;
                // Supplies the saved done state that seeds the CheckListDoneCondition in
                // onViewBound.
                this.partProgressHolder = progressHolder.getPartProgressHolder(PartType.PRACTICE);
            }
        }
    }

    @Override
    protected View inflateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.practicepart, container, false);
        // Previous is offered unless this is the first part, and next gets the following part's
        // controller or null; e.g. with 3 parts at position 2, 2 + 1 >= 3, so next is null.
        SimpleNavigationBar simpleNavigationBar = new SimpleNavigationBar(
                position != 0,
                getRouter(),
                (position + 1 >= parts.size()) ? null : Util.getController(parts, position + 1, progressHolder));
        ButterKnife.bind(simpleNavigationBar, view);
        simpleNavigationBar.initNav();
        // Both directions release the player before leaving, so playback stops when the route
        // changes.
        simpleNavigationBar.setOnNext(() -> {
            if (playerManager != null) {
                playerManager.release();
            }
        });
        simpleNavigationBar.setOnPrevious(() -> {
            if (playerManager != null) {
                playerManager.release();
            }
        });
        return view;
    }

    @Override
    protected void onViewBound(@NonNull View view) {
        ConductorInjection.inject(this);
        try {
            // Blocks the UI thread until the computation thread finishes parsing; a parse error or
            // BadDataException is rethrown here and lands in the catch below.
            practicePart = practicePartObservable.blockingFirst();
            // One slot per question, starting from the saved done list; check and the navigation
            // methods tick slots by practiceIndex.
            doneCondition = new CheckListDoneCondition(practicePart.getPractices().size(), partProgressHolder.getDone());
            playerManager = PlayerManager.createPlayerManager(this, practicePartVV, MainActivity.getInstance());
            title.setText(R.string.toolbar_title_practice);

            initUi();
            // Shows the intro automatically only until its flag is saved; tapping the title shows
            // it again regardless.
            showIntro(false);
            titleRV.setOnRippleCompleteListener(rippleView -> showIntro(true));
        } catch (Throwable e) {
            ErrorToaster.onError(e, getActivity());
        }
    }

    /**
     * Rewires the bottom buttons after every rebuild; the hint button runs check, and it is
     * enabled again because a success or a revealed answer disables it.
     */
    private void initActionBar() {
        nextItemText.setText("Next Question");
        previousItemText.setText("Previous Question");

        nextItemRV.setOnRippleCompleteListener(this::nextQuestion);
        previousItemRV.setOnRippleCompleteListener(this::previousQuestion);
        hintItemRV.setOnRippleCompleteListener(this::check);
        hintItemRV.setEnabled(true);

        // Shows or hides next and previous according to where practiceIndex sits among the
        // questions.
        Util.setItemNavigationVisibility(practiceIndex, practicePart.getPractices().size(), nextItemFL, previousItemFL);
    }

    /**
     * Rebuilds the question for practiceIndex from scratch, so callers must set practiceIndex
     * first.
     */
    private void initUi() {

        // Displayed one-based: index 0 of 5 questions reads 1 / 5.
        questionNumber.setText(String.format("Question Number : %d / %d", practiceIndex + 1, practicePart.getPractices().size()));

        practice = practicePart.getPractices().get(practiceIndex);

        // Clearing the list together with the views keeps blankSpaces matched to the fields now on
        // screen, which checkAnswer and showMe rely on.
        checkCount = 0;
        blankSpaces.clear();
        practicePartFL.removeAllViews();

        // The queue holds at most the current question's video: the old item is removed before a
        // new one is added.
        if (playerManager != null && playerManager.getMediaQueueSize() > 0) {
            playerManager.removeItem(0);
        }

        if (Util.isNotNullAndNotEmpty(practice.getUrl())) {
            practicePartVV.setVisibility(View.VISIBLE);
            playerManager.addItem(new SimpleMedia(
                    practice.getUrl(),
                    practice.getFaSubtitleUrl(),
                    practice.getEnSubtitleUrl(),
                    "",
                    MimeTypes.VIDEO_MP4));
            PlayerVisualizerViewTimeBar playerVisualizerViewTimeBar = practicePartVV.findViewById(R.id.exo_progress);
            playerVisualizerViewTimeBar.updateVisualizer(practice.getUrl().getBytes());
        } else {
            practicePartVV.setVisibility(View.GONE);
        }

        boolean firstItem = true;
        // Each @@@ marker becomes a blank: "I @@@ to school @@@ day" splits into three blocks, and
        // a field goes before every block but the first, giving two blanks; a marker at the very
        // end adds none, because split drops trailing empty strings.
        String[] blocks = practice.getText().split("@@@");

        for (String block : blocks) {
            //add blank space (TextInput)
            if (!firstItem) {
                AppCompatEditText blankSpace = new AppCompatEditText(practicePartFL.getContext());
                blankSpace.setLayoutParams(new FlexboxLayout.LayoutParams(
                        ImageUtil.convertToPixel(100, MainActivity.getInstance()),
                        ImageUtil.convertToPixel(40, MainActivity.getInstance())
                ));
                blankSpace.setGravity(Gravity.BOTTOM);
                ImageUtil.tint(blankSpace, R.color.DarkGray);
                practicePartFL.addView(blankSpace);
                blankSpaces.add(blankSpace);
            }
            //add block to flex
            String[] items = block.split("\n");
            for (int i = 0; i < items.length; i++) {
                String item = items[i];
                AppCompatTextView appCompatTextView = new AppCompatTextView(practicePartFL.getContext());
                appCompatTextView.setGravity(Gravity.START);
                FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                        FlexboxLayout.LayoutParams.WRAP_CONTENT,
                        ImageUtil.convertToPixel(40, MainActivity.getInstance())
                );
                appCompatTextView.setLayoutParams(layoutParams);
                appCompatTextView.setText(item);
                practicePartFL.addView(appCompatTextView);

                // full-width spacer that breaks the line between the lines of a block
                if (i < items.length - 1) {
                    AppCompatTextView space = new AppCompatTextView(practicePartFL.getContext());
                    space.setGravity(Gravity.START);
                    FlexboxLayout.LayoutParams spaceParam = new FlexboxLayout.LayoutParams(
                            FlexboxLayout.LayoutParams.MATCH_PARENT,
                            5
                    );
                    space.setLayoutParams(spaceParam);
                    space.setText(" ");
                    practicePartFL.addView(space);
                }
            }

            firstItem = false;
        }

        initActionBar();
    }

    /**
     * Reveals every correct word and disables check, so the question is not ticked here.
     */
    private void showMe(View view) {
        for (int index = 0; index < blankSpaces.size(); index++) {
            blankSpaces.get(index).setText(practice.getCorrectWords().get(index));
        }
        hintItemRV.setEnabled(false);
    }

    /**
     * Compares every blank even after a mismatch; the result is true only if all pass
     * Util.easyCompare, and it is also true when the question has no blanks.
     */
    private boolean checkAnswer() {
        boolean isAllCorrect = true;
        for (int index = 0; index < blankSpaces.size(); index++) {
            AppCompatEditText blankSpace = blankSpaces.get(index);
            if (!Util.easyCompare(practice.getCorrectWords().get(index), blankSpace.getText().toString())) {
                isAllCorrect = false;
            }
        }
        return isAllCorrect;
    }

    private void check(View view) {
        // Counts presses since initUi; on a wrong answer the third press reveals the answers in
        // place of the error toast.
        checkCount++;

        if (checkAnswer()) {
            Toast toastSuccess = Toasty.success(MainActivity.getInstance(), "Congratulation!!!", 2000);
            toastSuccess.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, Util.dpToPx(100));
            toastSuccess.show();

            ((CheckListDoneCondition) doneCondition).tick(practiceIndex);
            // Disabling check stops a second tick and a second timer start during the 1.5 second
            // delay.
            hintItemRV.setEnabled(false);
            delayInitUI.start();
        } else {
            if (checkCount >= 3) {
                showMe(view);
            }

            if (checkCount != 3) {
                Toast toastError = Toasty.error(MainActivity.getInstance(), "Please try again", 1000);
                toastError.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, Util.dpToPx(100));
                toastError.show();
            }
        }
    }

    private void nextQuestion(View view) {
        // Cancelled first so a pending success delay cannot advance again after this move.
        delayInitUI.cancel();
        if (practiceIndex + 1 < practicePart.getPractices().size()) {
            // Leaving a correctly filled question also marks it done, so it need not be confirmed
            // with check first.
            if (checkAnswer()) {
                ((CheckListDoneCondition) doneCondition).tick(practiceIndex);
            }
            practiceIndex++;
        }
        initUi();
    }

    private void previousQuestion(View view) {
        delayInitUI.cancel();
        if (practiceIndex - 1 >= 0) {
            if (checkAnswer()) {
                ((CheckListDoneCondition) doneCondition).tick(practiceIndex);
            }
            practiceIndex--;
            initUi();
        }
        initUi();
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        super.onDestroyView(view);
        // Cancelling the timer keeps onFinish from rebuilding views that are gone.
        delayInitUI.cancel();
        if (playerManager != null) {
            playerManager.release();
        }
    }

    private void showIntro(boolean forceToShow) {
        // The flag is saved after the first display, so the call from onViewBound shows the prompt
        // once, while forceToShow bypasses the flag.
        Boolean shown = Prefs.getBoolean("PRACTICE_PART_INTRODUCTION_LOADED", false);
        if (!forceToShow && shown) {
            return;
        }
        new MaterialTapTargetPrompt.Builder(MainActivity.getInstance())
                .setTarget(titleRV)
                .setPrimaryText(R.string.practice_part_introduction_title)
                .setSecondaryText(parts.get(position).getDescription())
                .setPromptBackground(new CirclePromptBackground())
                .setPromptFocal(new CirclePromptFocal())
                .setBackgroundColour(MainActivity.getInstance().getResources().getColor(R.color.TourBgColor))
                .setFocalColour(MainActivity.getInstance().getResources().getColor(R.color.TourFocalColor))
                .show();
        Prefs.putBoolean("PRACTICE_PART_INTRODUCTION_LOADED", true);
    }

    @Override
    public void onQueuePositionChanged(int previousIndex, int newIndex) {
        if (playerManager != null) {
            if (newIndex > previousIndex) {
                if (newIndex > 0) {
                    nextQuestion(null);
                }
            } else if (newIndex < previousIndex) {
                if (previousIndex > 0) {
                    previousQuestion(null);
                }
            }
        }
    }
}

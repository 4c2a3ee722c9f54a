/*
 * Runs one listening exercise screen. It parses the LISTEN part's content into a ListenPart off
 * the main thread, then steps through its listens one at a time. For each listen it builds an
 * audio player for the voice URL and two grids: a WordsAdapter of words to drag and a
 * PlaceHoldersAdapter of slots, each wired to its drag listener. Check compares the merged slot
 * text with the answer; a right answer ticks the done condition and moves on after a 1.5 s timer,
 * and from the third wrong try the answer is filled in. Next and Previous also tick a right answer
 * before switching, then release the old player and rebuild the UI.
 */
package app.solnefen.android.listen;

import android.Manifest;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.solnefen.android.MainActivity;
import app.solnefen.android.R;
import app.solnefen.android.common.controller.ButterKnifeController;
import app.solnefen.android.common.model.CheckListDoneCondition;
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

import es.dmoral.toasty.Toasty;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;

import nl.changer.audiowife.AudioWife;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.CirclePromptBackground;
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.CirclePromptFocal;

public class ListenPartController extends ButterKnifeController implements Listener {
    @BindView(R.id.listen_part_audio_player_play_rv)
    RippleView audioPlayerPlayRV;

    @BindView(R.id.listen_part_audio_player_pause_rv)
    RippleView audioPlayerPauseRV;

    @BindView(R.id.listen_part_audio_player_run_time_TV)
    TextView audioPlayerRuntimeTextView;

    @BindView(R.id.question_number)
    TextView questionNumber;

    @BindView(R.id.listen_part_audio_player_total_time_TV)
    TextView audioPlayerTotalTimeTextView;

    @BindView(R.id.listen_part_audio_player_SB)
    SeekBar audioPlayerSeekBar;

    @BindView(R.id.listen_rv)
    RecyclerView listenRV;

    @BindView(R.id.listen_part_correct_answer)
    TextView correctAnswer;

    @BindView(R.id.listen_answer_place_holder_rv)
    RecyclerView listenAnswerPlaceHolderRV;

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

    /**
     * This is the player for the current listen. It is null between questions and until the 200 ms
     * setup in initUi has run.
     */
    private AudioWife audioWife;
    private WordsAdapter wordsAdapter;
    private PlaceHoldersAdapter placeHoldersAdapter;
    private ListenPart listenPart;
    private Listen listen;
    private List<Part> parts;
    /**
     * This is the index, into listenPart's listens, of the question on screen.
     */
    private int listenIndex = 0;
    /**
     * This is the part's index in parts. Index 0 hides back navigation, and the last index leaves
     * no next controller.
     */
    private int position;
    /**
     * Counts check taps on the current question. initUi resets it, so the three-try reveal counts
     * per question.
     */
    private int checkCount = 0;
    /**
     * This source parses only when subscribed, on the computation scheduler, and emits one
     * ListenPart or an error.
     */
    private Observable<ListenPart> listenObservable;
    /**
     * This handler runs the delayed load and the player setup. onDestroyView drops all its pending
     * posts in one call.
     */
    private final Handler handler = new Handler();

    public ListenPartController() {
    }

    /**
     * Conductor rebuilds the screen through this constructor after a process restore, from the
     * parts, position and progress that the constructor below keeps in the args.
     */
    public ListenPartController(Bundle args) {
        this(partsOf(args), args.getInt("position"), progressHolderOf(args));
    }

    /**
     * Each LISTEN part found in parts rebinds the observable and the fields, so when there are
     * several, the last one is used.
     */
    public ListenPartController(List<Part> parts, int position, SessionProgressHolder progressHolder) {
        Gson gson = new Gson();
        keepPartArgs(parts, position, progressHolder);

        for (Part part : parts) {
            if (part.getType() == PartType.LISTEN) {
                listenObservable = Observable.create((ObservableEmitter<ListenPart> emitter) -> {
                    // The content goes through a JSON tree so it can be re-read as a ListenPart.
                    // Content that becomes JSON null is emitted as a BadDataException, which
                    // blockingFirst rethrows.
                    JsonElement jsonElement = gson.toJsonTree(part.getContent());
                    if (jsonElement.isJsonNull()) {
                        emitter.onError(new BadDataException());
                    } else {
                        emitter.onNext(gson.fromJson(jsonElement, ListenPart.class));
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.computation());

                listenIndex = 0;

                this.parts = parts;
                this.position = position;
                this.progressHolder = progressHolder;
                // These are the progress records for LISTEN parts. Their done count seeds the
                // CheckListDoneCondition once the view is bound.
                partProgressHolder = progressHolder.getPartProgressHolder(PartType.LISTEN);
            }
        }

    }

    @Override
    protected View inflateView(LayoutInflater layoutInflater, ViewGroup container) {
        View rootView = layoutInflater.inflate(R.layout.listenpart, container, false);

        // Back is shown unless this is the first part. Next gets the following part's controller,
        // or null on the last part; for example, position 2 of 3 parts gets null.
        SimpleNavigationBar simpleNavigationBar = new SimpleNavigationBar(position != 0, getRouter(),
                position + 1 >= parts.size() ? null : Util.getController(parts, position + 1, progressHolder));

        // Binds the navigation bar's own views from this same layout, so initNav can use them.
        ButterKnife.bind(simpleNavigationBar, rootView);

        simpleNavigationBar.initNav();

        // One second after inflation, this asks for both audio permissions unless both are already
        // granted, then toasts the outcome.
        new Handler().postDelayed(() -> {
            boolean granted = MainActivity.getInstance().getRxPermissions().isGranted(Manifest.permission.MODIFY_AUDIO_SETTINGS) &&
                    MainActivity.getInstance().getRxPermissions().isGranted(Manifest.permission.RECORD_AUDIO);

            if (!granted) {
                MainActivity.getInstance().getRxPermissions()
                        .request(Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.RECORD_AUDIO)
                        .subscribe(requestGranted -> {
                            if (requestGranted) {
                                Toast.makeText(MainActivity.getInstance().getApplicationContext(), "Permission granted", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(MainActivity.getInstance().getApplicationContext(), "Permission not granted", Toast.LENGTH_SHORT).show();
                            }
                        }, Throwable::printStackTrace);
            }
        }, 1000);

        return rootView;
    }

    @Override
    protected void onViewBound(View view) {
        ConductorInjection.inject(this);

        // After one second, blockingFirst waits for the parse result from the computation thread.
        // Any parse or setup error is shown through ErrorToaster instead of the screen.
        handler.postDelayed(() -> {
            try {
                listenPart = listenObservable.blockingFirst();
                listen = listenPart.getListens().get(listenIndex);

                // The done condition is sized to the number of listens and seeded with what the
                // progress holder already counts as done.
                doneCondition = new CheckListDoneCondition(listenPart.getListens().size(), partProgressHolder.getDone());

                title.setText(R.string.toolbar_title_listen);

                initUi();

                // The intro opens on its own only for the first question and only until the
                // preference flag is set. Tapping the title reopens it at any time.
                if (listenIndex == 0)
                    showIntro(false);

                titleRV.setOnRippleCompleteListener(rippleView -> showIntro(true));
            } catch (Throwable e) {
                ErrorToaster.onError(e, getActivity());
            }
        }, 1000);
    }

    private void initActionBar() {
        nextItemText.setText("Next Question");
        previousItemText.setText("Previous Question");

        nextItemRV.setOnRippleCompleteListener(this::nextQuestion);
        previousItemRV.setOnRippleCompleteListener(this::previousQuestion);
        hintItemRV.setOnRippleCompleteListener(this::check);

        hintItemRV.setEnabled(true);

        // Shows or hides next and previous from the current index and the number of listens.
        Util.setItemNavigationVisibility(listenIndex, listenPart.getListens().size(), nextItemFL, previousItemFL);
    }

    private void initUi() {
        listen = listenPart.getListens().get(listenIndex);

        // Without a voice URL, no player is built and the question-number label keeps its old
        // text.
        if (Util.isNotNullAndNotEmpty(listen.getVoiceUrl())) {
            // Play and pause stay hidden until the player below exists, so neither can be tapped
            // before then.
            hideButtons();

            // The label is 1-based: listenIndex 0 of 5 listens reads "1 / 5".
            questionNumber.setText(String.format("Question Number : %d / %d",
                    listenIndex + 1,
                    listenPart.getListens().size()
            ));

            // The player is built 200 ms later through the handler. If the view is destroyed
            // first, that post is dropped.
            handler.postDelayed(() -> {
                audioWife = AudioWife.getInstance()
                        .init(MainActivity.getInstance(), Util.parse(listen.getVoiceUrl()))
                        .setPlayView(audioPlayerPlayRV)
                        .setPauseView(audioPlayerPauseRV)
                        .setSeekBar(audioPlayerSeekBar)
                        .setRuntimeView(audioPlayerRuntimeTextView)
                        .setTotalTimeView(audioPlayerTotalTimeTextView);

                showButtons();

                // Each player callback checks audioWife for null, because it is cleared when the
                // question changes. Errors from the player are ignored.
                audioWife.addOnCompletionListener(mp -> {
                    if (audioWife != null) {
                        try {
                            audioWife.pause();
                        } catch (Throwable ignored) {
                        }
                    }
                });
                audioWife.addOnPlayClickListener(v -> {
                    if (audioWife != null) {
                        try {
                            audioWife.play();
                        } catch (Throwable ignored) {
                        }
                    }
                });
                audioWife.addOnPauseClickListener(v -> {
                    if (audioWife != null) {
                        try {
                            audioWife.pause();
                        } catch (Throwable ignored) {
                        }
                    }
                });
            }, 200);
        }

        // A fresh question starts with no checks counted and the answer hidden.
        checkCount = 0;
        correctAnswer.setVisibility(View.GONE);

        // Both grids start from the listen's word list, and the words grid also gets the answer.
        wordsAdapter = new WordsAdapter(listen.getWords(), listen.getAnswer(), this, this);

        GridLayoutManager listenManager = new GridLayoutManager(MainActivity.getInstance(), 4);

        listenRV.setHasFixedSize(true);
        listenRV.setAdapter(wordsAdapter);
        // Each question gets a new pool that keeps up to 10 recycled views of view type 0.
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        listenRV.setRecycledViewPool(recycledViewPool);
        recycledViewPool.setMaxRecycledViews(0, 10);
        listenRV.setLayoutManager(listenManager);
        // A drop on the list itself, rather than on a cell, goes to the adapter's drag listener.
        listenRV.setOnDragListener(wordsAdapter.getDragInstance());

        GridLayoutManager placeHoldersManager = new GridLayoutManager(MainActivity.getInstance(), 4);
        placeHoldersAdapter = new PlaceHoldersAdapter(listen.getWords(), this, this);

        listenAnswerPlaceHolderRV.setAdapter(placeHoldersAdapter);
        listenAnswerPlaceHolderRV.setLayoutManager(placeHoldersManager);
        listenAnswerPlaceHolderRV.setOnDragListener(placeHoldersAdapter.getDragInstance());

        // The navigation buttons are set up last, once listen points at this index.
        initActionBar();
    }

    @Override
    protected void onDestroyView(View view) {
        super.onDestroyView(view);
        // what is still pending would touch the released views
        delayInitUI.cancel();
        handler.removeCallbacksAndMessages(null);
        // The player is released only if one was built, and any error from release is ignored.
        if (audioWife != null) {
            try {
                audioWife.release();
            } catch (Throwable ignored) {
            }
        }
    }

    private void showIntro(boolean force) {
        // This is a stored flag, so the intro opens on its own only once; force skips the check.
        Boolean introductionLoaded = Prefs.getBoolean("LISTEN_PART_INTRODUCTION_LOADED", false);

        if (force || !introductionLoaded) {
            new MaterialTapTargetPrompt.Builder(MainActivity.getInstance())
                    .setTarget(titleRV)
                    .setPrimaryText(R.string.listen_part_introduction_title)
                    .setSecondaryText(parts.get(position).getDescription())
                    .setPromptBackground(new CirclePromptBackground())
                    .setPromptFocal(new CirclePromptFocal())
                    .setBackgroundColour(MainActivity.getInstance().getResources().getColor(R.color.TourBgColor))
                    .setFocalColour(MainActivity.getInstance().getResources().getColor(R.color.TourFocalColor))
                    .show();

            Prefs.putBoolean("LISTEN_PART_INTRODUCTION_LOADED", true);
        }
    }

    /**
     * One-shot 1.5 s delay after a correct answer before going to the next question; onTick does
     * nothing. A Next or Previous tap cancels it, so it never moves on a second time.
     */
    private CountDownTimer delayInitUI = new CountDownTimer(1500, 1500) {

        public void onTick(long millisUntilFinished) {
        }

        public void onFinish() {
            nextQuestion(null);
        }
    };

    /**
     * Does nothing on the last question, for example index 4 of 5 listens. Otherwise it ticks a
     * correct arrangement before leaving, drops the old player, and lets initUi build the next
     * question.
     */
    private void nextQuestion(View view) {
        delayInitUI.cancel();
        if (listenIndex + 1 < listenPart.getListens().size()) {
            if (checkAnswer()) {
                ((CheckListDoneCondition) doneCondition).tick(listenIndex);
            }

            // audioWife is null when there is no voice URL or its 200 ms setup has not run yet.
            // The catch absorbs that case as well as any player error.
            try {
                audioWife.pause();
            } catch (Throwable ignored) {
            }
            try {
                audioWife.release();
            } catch (Throwable ignored) {
            }

            // Clearing it makes the old player's callbacks, which test for null, do nothing.
            audioWife = null;

            hideButtons();

            listenIndex++;

            initUi();
        }
    }

    private void hideButtons() {
        audioPlayerPlayRV.setVisibility(View.INVISIBLE);
        audioPlayerPauseRV.setVisibility(View.INVISIBLE);
    }

    private void showButtons() {
        audioPlayerPlayRV.setVisibility(View.VISIBLE);
        audioPlayerPauseRV.setVisibility(View.INVISIBLE);
    }

    /**
     * Mirrors nextQuestion but steps back, and does nothing at index 0.
     */
    private void previousQuestion(View view) {
        delayInitUI.cancel();
        if (listenIndex - 1 >= 0) {
            if (checkAnswer()) {
                ((CheckListDoneCondition) doneCondition).tick(listenIndex);
            }

            try {
                audioWife.pause();
            } catch (Throwable ignored) {
            }
            try {
                audioWife.release();
            } catch (Throwable ignored) {
            }

            audioWife = null;

            hideButtons();

            listenIndex--;

            initUi();
        }
    }

    /**
     * Joins the slots' content into one string and compares it with the listen's answer through
     * Util.easyCompare.
     */
    private boolean checkAnswer() {

        String attemptAnswer = placeHoldersAdapter.mergeAllContent();
        return Util.easyCompare(attemptAnswer, listen.getAnswer());
    }

    private void check(View view) {
        // This count drives the reveal: wrong checks 1 and 2 only toast, the 3rd fills in the
        // answer without a toast, and the 4th and later fill it in and toast.
        checkCount++;

        if (checkAnswer()) {
            ((CheckListDoneCondition) doneCondition).tick(listenIndex);

            correctAnswer.setVisibility(View.VISIBLE);
            correctAnswer.setText(String.format("Correct Answer is : %s", listen.getAnswer()));

            Toast toast = Toasty.success(MainActivity.getInstance(), "Congratulation!!!", 2000);
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, Util.dpToPx(150)); // 150dp up from the bottom
            toast.show();

            // The check button is disabled once the answer is right, so the 1.5 s timer is started
            // only once.
            hintItemRV.setEnabled(false);

            delayInitUI.start();
        } else {
            // After a wrong check, both grids go back to the listen's original word list.
            placeHoldersAdapter.updateAndNotifyList(listen.getWords());
            wordsAdapter.updateAndNotifyList(listen.getWords());

            if (checkCount >= 3) {
                showMe(view);
            }

            if (checkCount != 3) {
                Toast toast = Toasty.error(MainActivity.getInstance(), "Please try again", 1000);
                toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, Util.dpToPx(150)); // 150dp up from the bottom
                toast.show();
            }
        }

    }


    private void showMe(View view) {
        String[] answersArray = listen.getAnswer().split(" ");
        DiffUtil.DiffResult stringDiffResult = DiffUtil.calculateDiff(new WordListDiffCallback(placeHoldersAdapter.getAllContent(), Arrays.asList(answersArray)));

        placeHoldersAdapter.updateList(Arrays.asList(answersArray));
        stringDiffResult.dispatchUpdatesTo(placeHoldersAdapter);

        correctAnswer.setVisibility(View.VISIBLE);
        correctAnswer.setText(String.format("Correct Answer is : %s", listen.getAnswer()));

        hintItemRV.setEnabled(false);
    }

    /**
     * DragListener's empty-list reports arrive here and have no effect.
     */
    @Override
    public void setEmptyListBottom(boolean empty) {
    }

    @Override
    public void setEmptyListTop(boolean empty) {
    }
}

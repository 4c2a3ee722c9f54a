/*
 * Shows one break-time part of a session as a run of videos, each with optional markdown text,
 * paged by next and previous buttons inside the part, while a navigation bar moves between parts.
 * The constructor finds the BREAK_TIME part in the part list and prepares a deferred Gson
 * conversion of its content. onViewBound runs that conversion, builds a checklist done-condition
 * sized to the item count and calls initUi. initUi rebuilds the player and text for breakTimeIndex
 * and runs again on each in-page move. The player is released on navigation and on destroy.
 */
package app.solnefen.android.breaktime;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.solnefen.android.MainActivity;
import app.solnefen.android.R;
import app.solnefen.android.common.controller.ButterKnifeController;
import app.solnefen.android.common.model.CheckListDoneCondition;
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
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.ivianuu.contributer.conductor.ConductorInjection;
import com.pixplicity.easyprefs.library.Prefs;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import ru.noties.markwon.Markwon;
import ru.noties.markwon.SpannableConfiguration;
import ru.noties.markwon.il.AsyncDrawableLoader;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.CirclePromptBackground;
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.CirclePromptFocal;

public class BreakTimePartController extends ButterKnifeController implements PlayerManager.QueuePositionListener {

    @BindView(R.id.title_rv)
    RippleView titleRV;
    @BindView(R.id.title)
    TextView title;


    @BindView(R.id.break_time_vv)
    PlayerView breakTimeVV;

    @BindView(R.id.break_time_description_tv)
    TextView breakTimeTV;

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

    /**
     * Cold and deferred: each blockingFirst subscription runs the Gson conversion again on a
     * computation thread.
     */
    private Observable<BreakTimePart> breakTimePartObservable;
    private BreakTimePart breakTimePart;
    /**
     * The session's parts and this part's index in them, used by the navigation bar and by the
     * intro's description.
     */
    private List<Part> parts;
    private int position;
    /**
     * Index of the shown item in breakTimePart's list, kept within 0..size-1 by nextQuestion and
     * previousQuestion.
     */
    private int breakTimeIndex;
    private BreakTime currentBreakTime;
    /**
     * At most one live player: initUi releases the old one before it creates the next.
     */
    private PlayerManager playerManager;


    public BreakTimePartController() {
        breakTimeIndex = 0;
    }

    /**
     * Conductor rebuilds the screen through this constructor after a process restore, from the
     * parts, position and progress that the constructor below keeps in the args.
     */
    public BreakTimePartController(Bundle args) {
        this(partsOf(args), args.getInt("position"), progressHolderOf(args));
    }

    /**
     * Every BREAK_TIME part in the list replaces the observable and the fields, so with several
     * parts of that type the last one wins; no conversion runs here, only on subscription.
     */
    public BreakTimePartController(List<Part> parts, int position, SessionProgressHolder progressHolder) {

        Gson gson = new Gson();
        keepPartArgs(parts, position, progressHolder);
        for (Part part : parts) {
            if (part.getType() == PartType.BREAK_TIME) {
                breakTimePartObservable = Observable.<BreakTimePart>create(emitter -> {
                    JsonElement jsonElement = gson.toJsonTree(part.getContent());
                    // Null content turns into a JSON null, which is emitted as BadDataException;
                    // blockingFirst throws it into onViewBound's catch.
                    if (jsonElement.isJsonNull()) {
                        emitter.onError(new BadDataException());
                    } else {
                        emitter.onNext(gson.fromJson(jsonElement, BreakTimePart.class));
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.computation());
                this.parts = parts;
                this.position = position;
                this.progressHolder = progressHolder;
                // Progress for the BREAK_TIME kind, whose stored done state seeds the checklist in
                // onViewBound.
                partProgressHolder = progressHolder.getPartProgressHolder(PartType.BREAK_TIME);
            }
        }
    }

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container) {
        //init view
        View view = inflater.inflate(R.layout.breaktimepart, container, false);
        // Back is offered unless this is the first part, and a next controller is built only when
        // a next part exists: with 3 parts, position 1 gets the controller for index 2 and
        // position 2 gets null.
        SimpleNavigationBar simpleNavigationBar = new SimpleNavigationBar(position != 0, getRouter(),
                position + 1 >= parts.size() ? null : Util.getController(parts, position + 1, progressHolder));
        ButterKnife.bind(simpleNavigationBar, view);
        simpleNavigationBar.initNav();

        // Both directions release the player, so playback does not outlast the move to another
        // part.
        simpleNavigationBar.setOnNext(() -> {
            if (playerManager != null)
                playerManager.release();
        });
        simpleNavigationBar.setOnPrevious(() -> {
            if (playerManager != null)
                playerManager.release();
        });
        return view;

    }

    @Override
    protected void onViewBound(View view) {
        // Comes first so the injected members are set before any later step reads them.
        ConductorInjection.inject(this);

        try {

            // Blocks the main thread until the computation thread emits; an error emission is
            // thrown here and lands in the catch below.
            breakTimePart = breakTimePartObservable.blockingFirst();

            title.setText(R.string.toolbar_title_break_time);

            // One checklist slot per item, seeded from saved progress; initUi ticks each index as
            // it is shown.
            doneCondition = new CheckListDoneCondition(breakTimePart.getUrls().size(), partProgressHolder.getDone());
            showIntro(false);
            // Tapping the title replays the intro even after it has been seen.
            titleRV.setOnRippleCompleteListener(rippleView -> showIntro(true));
            initUi();
            breakTimePart = breakTimePartObservable.blockingFirst();

        } catch (Throwable ex) {
            // Any setup failure, bad part content included, is shown as a toast and stops the
            // remaining steps.
            ErrorToaster.onError(ex, getActivity());
        }


    }

    private void initActionBar() {
        hintItemFL.setVisibility(View.GONE);
        nextItemText.setText("Next Video");
        previousItemText.setText("Previous Video");
        nextItemRV.setOnRippleCompleteListener(rippleView -> nextQuestion(rippleView));
        previousItemRV.setOnRippleCompleteListener(rippleView -> previousQuestion(rippleView));
        // Passes the index and item count so Util can decide which of the two item buttons show.
        Util.setItemNavigationVisibility(breakTimeIndex, breakTimePart.getUrls().size(), nextItemFL, previousItemFL);
    }

    private void initUi() {
        // An empty list makes get(0) throw; from onViewBound that reaches the catch and its toast.
        currentBreakTime = breakTimePart.getUrls().get(breakTimeIndex);
        ((CheckListDoneCondition) doneCondition).tick(breakTimeIndex);
        // Release before create, so only one PlayerManager is live for breakTimeVV at a time.
        if (playerManager != null)
            playerManager.release();
        playerManager = PlayerManager.createPlayerManager(this, breakTimeVV, MainActivity.getInstance());

        // Items without a URL get an empty player and no time bar update, but their text still
        // shows.
        if (Util.isNotNullAndNotEmpty(currentBreakTime.getUrl())) {
            // Both subtitle URLs travel with the video, with the empty string as the fourth
            // argument and MP4 as the type.
            playerManager.addItem(new SimpleMedia(currentBreakTime.getUrl(),
                    currentBreakTime.getFaSubtitleUrl(), currentBreakTime.getEnSubtitleUrl(), "",
                    MimeTypes.VIDEO_MP4));
            PlayerVisualizerViewTimeBar playerVisualizerViewTimeBar = breakTimeVV.findViewById(R.id.exo_progress);
            // The time bar gets the URL's bytes in the platform default charset, so the same URL
            // always gives it the same input.
            playerVisualizerViewTimeBar.updateVisualizer(currentBreakTime.getUrl().getBytes());
        }


        nextItemRV.setOnRippleCompleteListener(rippleView -> nextQuestion(rippleView));
        previousItemRV.setOnRippleCompleteListener(rippleView -> previousQuestion(rippleView));

        // Markdown images load asynchronously through AsyncDrawableLoader.
        SpannableConfiguration configuration = SpannableConfiguration.builder(MainActivity.getInstance())
                .asyncDrawableLoader(AsyncDrawableLoader.create())
                .build();

        // Null and empty texts leave the view empty, so no earlier item's text stays in it.
        this.breakTimeTV.setText("");
        if (currentBreakTime.getText() != null)
            if (!currentBreakTime.getText().isEmpty())
                Markwon.setMarkdown(this.breakTimeTV, configuration, currentBreakTime.getText());

        // Lets long text scroll inside the view.
        this.breakTimeTV.setMovementMethod(new ScrollingMovementMethod());

        // Same preference guard as in onViewBound, so once the intro has been shown this does
        // nothing.
        showIntro(false);
        initActionBar();
    }

    private void nextQuestion(View view) {
        // With 3 items, index 2 has no next item and the tap is ignored.
        if (breakTimeIndex + 1 < breakTimePart.getUrls().size()) {
            breakTimeIndex++;
            initUi();
        }
    }

    private void previousQuestion(View view) {
        // At index 0 the tap is ignored.
        if (breakTimeIndex - 1 >= 0) {
            breakTimeIndex--;
            initUi();
        }
    }

    private void showIntro(boolean forceToShow) {
        // A device-wide preference, so the intro shows by itself once, not once per session.
        Boolean introductionLoaded = Prefs.getBoolean("BREAK_TIME_PART_INTRODUCTION_LOADED", false);
        if (forceToShow || !introductionLoaded) {
            new MaterialTapTargetPrompt.Builder(MainActivity.getInstance())
                    .setTarget(titleRV)
                    .setPrimaryText(R.string.break_time_part_introduction_title)
                    .setSecondaryText(parts.get(position).getDescription())
                    .setPromptBackground(new CirclePromptBackground())
                    .setPromptFocal(new CirclePromptFocal())
                    .setBackgroundColour(MainActivity.getInstance().getResources().getColor(R.color.TourBgColor))
                    .setFocalColour(MainActivity.getInstance().getResources().getColor(R.color.TourFocalColor))
                    .show();
            // Stored right after show() so later calls without force stay quiet.
            Prefs.putBoolean("BREAK_TIME_PART_INTRODUCTION_LOADED", true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Covers leaving the screen by ways other than the navigation bar.
        if (playerManager != null)
            playerManager.release();
    }

    /**
     * Each player here holds a single media item, so queue moves leave nothing to react to.
     */
    @Override
    public void onQueuePositionChanged(int previousIndex, int newIndex) {

    }
}

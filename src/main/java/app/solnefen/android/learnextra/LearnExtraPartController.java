/*
 * Shows one learn-extra part as a video player with markdown text, and steps through its items
 * with next and previous buttons. The constructor finds the part at the given position and wraps a
 * lazy Gson parse of its content in an observable. onViewBound blocks on that parse, builds the
 * checklist done condition, and then initUi shows the current item. Each item change releases the
 * old PlayerManager before a new one is created, and leaving the part or destroying the controller
 * releases it too. A tap-target intro on the title shows once, recorded in Prefs, and again
 * whenever the title is tapped.
 */
package app.solnefen.android.learnextra;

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
import io.reactivex.ObservableEmitter;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import ru.noties.markwon.Markwon;
import ru.noties.markwon.SpannableConfiguration;
import ru.noties.markwon.il.AsyncDrawableLoader;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.CirclePromptBackground;
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.CirclePromptFocal;

public class LearnExtraPartController extends ButterKnifeController implements PlayerManager.QueuePositionListener {

    @BindView(R.id.learn_extra_vv)
    PlayerView learnExtraVV;
    @BindView(R.id.next_item)
    FrameLayout nextItemFL;
    @BindView(R.id.next_item_text)
    TextView nextItemText;
    @BindView(R.id.next_item_rv)
    RippleView nextItemRV;
    @BindView(R.id.hint_item)
    FrameLayout hintItemFL;
    @BindView(R.id.previous_item)
    FrameLayout previousItemFL;
    @BindView(R.id.previous_item_text)
    TextView previousItemText;
    @BindView(R.id.previous_item_rv)
    RippleView previousItemRV;
    @BindView(R.id.title_rv)
    RippleView titleRV;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.learn_extra_description_tv)
    TextView learnExtraTV;
    /**
     * Index of this part in parts. It decides whether previous is enabled and which controller
     * comes next, and it picks the description for the intro.
     */
    private int position;
    private List<Part> parts;
    private Observable<LearnExtraPart> learnExtraPartObservable;
    private LearnExtraPart learnExtraPart;
    private LearnExtra currentLearnExtra;
    /**
     * Zero-based index of the shown item in learnExtraPart's URL list. initUi reads it, and next
     * and previous move it only within bounds.
     */
    private int learnExtraIndex = 0;
    private PlayerManager playerManager;

    public LearnExtraPartController() {
    }

    /**
     * Conductor rebuilds the screen through this constructor after a process restore, from the
     * parts, position and progress that the constructor below keeps in the args.
     */
    public LearnExtraPartController(Bundle args) {
        this(partsOf(args), args.getInt("position"), progressHolderOf(args));
    }

    /**
     * Only the LEARN_EXTRA part at the given position sets the fields. If that part is not one, the
     * observable and parts stay null and the view cannot be built.
     */
    public LearnExtraPartController(List<Part> partList, int position, SessionProgressHolder progressHolder) {
        Gson gson = new Gson();
        keepPartArgs(partList, position, progressHolder);
        // A part matches only if it is LEARN_EXTRA and indexOf, which returns the first equal
        // element, gives position.
        for (Part part : partList) {
            if (part.getType() == PartType.LEARN_EXTRA && partList.indexOf(part) == position) {
                // Nothing is parsed here. create defers the lambda until something subscribes, and
                // each subscription reruns it on a computation thread.
                learnExtraPartObservable = Observable.create(
                        (ObservableEmitter<LearnExtraPart> emitter) -> {
                            // Gson turns the untyped content into a tree and then into
                            // LearnExtraPart. Null content gives JsonNull, which is reported as
                            // BadDataException rather than as an empty part.
                            JsonElement jsonElement = gson.toJsonTree(part.getContent());
                            if (jsonElement.isJsonNull()) {
                                emitter.onError(new BadDataException());
                                return;
                            }

                            emitter.onNext(gson.fromJson(jsonElement, LearnExtraPart.class));
                            emitter.onComplete();
                        })
                        .subscribeOn(Schedulers.computation());

                this.parts = partList;
                this.position = position;
                this.progressHolder = progressHolder;
                // Progress for the LEARN_EXTRA type, whose done value seeds the checklist in
                // onViewBound.
                partProgressHolder = progressHolder.getPartProgressHolder(PartType.LEARN_EXTRA);
            }
        }
    }

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.learnextrapart, container, false);
        // Previous is enabled unless this is the first part. For the last part the next controller
        // is null: with 4 parts at position 3, 3 + 1 >= 4.
        SimpleNavigationBar navigationBar = new SimpleNavigationBar(position != 0, getRouter(),
                position + 1 >= parts.size() ? null : Util.getController(parts, position + 1, progressHolder));

        // Binds the bar's own annotated views from this layout before initNav uses them.
        ButterKnife.bind(navigationBar, view);
        navigationBar.initNav();
        // Frees the current player before the route changes. It can be null if onViewBound failed
        // before initUi ran.
        navigationBar.setOnNext(() -> {
            if (playerManager != null) {
                playerManager.release();
            }
        });
        navigationBar.setOnPrevious(() -> {
            if (playerManager != null) {
                playerManager.release();
            }
        });

        return view;
    }

    @Override
    protected void onViewBound(View view) {
        ConductorInjection.inject(this);
        try {
            // Subscribes and waits on the calling thread for the parse on the computation thread.
            // A BadDataException or Gson failure is rethrown here, and the catch shows it as a
            // toast.
            learnExtraPart = learnExtraPartObservable.blockingFirst();

            title.setText(R.string.toolbar_title_learn_extra);

            // One checklist slot per item, starting from the stored done state. initUi ticks the
            // slot of each item it shows.
            doneCondition = new CheckListDoneCondition(learnExtraPart.getUrls().size(), partProgressHolder.getDone());
            // Shows the intro only if it has never been shown. The call inside initUi then does
            // nothing, because the flag is already set.
            showIntro( false);
            titleRV.setOnRippleCompleteListener(rippleView -> showIntro(true));
            initUi();
            learnExtraPart = learnExtraPartObservable.blockingFirst();
        } catch (Throwable throwable) {
            ErrorToaster.onError(throwable, getActivity());
        }
    }

    private void initActionBar() {
        hintItemFL.setVisibility(View.GONE);

        nextItemText.setText("Next Video");
        previousItemText.setText("Previous Video");

        nextItemRV.setOnRippleCompleteListener(this::nextQuestion);
        previousItemRV.setOnRippleCompleteListener(this::previousQuestion);

        Util.setItemNavigationVisibility(learnExtraIndex, learnExtraPart.getUrls().size(),
                nextItemFL, previousItemFL);
    }

    private void initUi() {
        // An empty list throws IndexOutOfBoundsException here, which onViewBound's catch turns
        // into a toast on first load.
        currentLearnExtra = learnExtraPart.getUrls().get(learnExtraIndex);
        ((CheckListDoneCondition) doneCondition).tick(learnExtraIndex);
        // Only one player exists at a time: the old one is released before a new one is bound to
        // the same PlayerView.
        if (playerManager != null) {
            playerManager.release();
        }
        playerManager = PlayerManager.createPlayerManager(this, learnExtraVV, MainActivity.getInstance());
        // An item without a URL leaves the new player empty and the time bar untouched, while its
        // text is still shown.
        if (Util.isNotNullAndNotEmpty(currentLearnExtra.getUrl())) {
            playerManager.addItem(new SimpleMedia(currentLearnExtra.getUrl(),
                    currentLearnExtra.getFaSubtitleUrl(),
                    currentLearnExtra.getEnSubtitleUrl(),
                    "",
                    MimeTypes.VIDEO_MP4));

            PlayerVisualizerViewTimeBar playerVisualizerViewTimeBar =
                    learnExtraVV.findViewById(R.id.exo_progress);
            // The time bar receives the bytes of the URL string in the platform default charset.
            playerVisualizerViewTimeBar.updateVisualizer(currentLearnExtra.getUrl().getBytes());
        }
        // A new configuration is built for each item. AsyncDrawableLoader lets images in the
        // markdown load after the text is set.
        final SpannableConfiguration spannableConfiguration = SpannableConfiguration.builder(MainActivity.getInstance())
                .asyncDrawableLoader(AsyncDrawableLoader.create())
                .build();
        // The view is cleared first, so an item with no text does not show the previous item's
        // markdown.
        learnExtraTV.setText("");
        if (currentLearnExtra.getText() != null && !currentLearnExtra.getText().isEmpty()) {
            Markwon.setMarkdown(learnExtraTV, spannableConfiguration, currentLearnExtra.getText());
        }
        // Lets a description longer than the view scroll inside the TextView.
        learnExtraTV.setMovementMethod(new ScrollingMovementMethod());
        showIntro( false);
        // Runs last, so the navigation visibility reflects the updated index.
        initActionBar();
    }

    /**
     * Queue changes are ignored, because each player here holds at most one item.
     */
    @Override
    public void onQueuePositionChanged(int previousIndex, int newIndex) {

    }

    private void nextQuestion(View view) {
        // Bounds check: with 3 items at index 2, 3 < 3 fails, so the last item stays and nothing
        // is rebuilt.
        if (learnExtraIndex + 1 < learnExtraPart.getUrls().size()) {
            learnExtraIndex++;
            initUi();
        }
    }

    private void previousQuestion(View view) {
        // At index 0 the check fails, and the view is neither rebuilt nor ticked again.
        if (learnExtraIndex - 1 >= 0) {
            learnExtraIndex--;
            initUi();
        }
    }

    private void showIntro(boolean forceToShow) {
        // The persisted flag has a constant key, so every instance of this screen shares it.
        Boolean introductionLoaded = Prefs
                .getBoolean("LEARN_EXTRA_PART_INTRODUCTION_LOADED", false);

        if (forceToShow || !introductionLoaded) {
            // The prompt targets the title and takes its secondary text from this part's
            // description.
            new MaterialTapTargetPrompt.Builder(MainActivity.getInstance())
                    .setTarget(titleRV)
                    .setPrimaryText(R.string.learn_extra_part_introduction_title)
                    .setSecondaryText(parts.get(position).getDescription())
                    .setPromptBackground(new CirclePromptBackground())
                    .setPromptFocal(new CirclePromptFocal())
                    .setBackgroundColour(MainActivity.getInstance().getResources().getColor(R.color.TourBgColor))
                    .setFocalColour(MainActivity.getInstance().getResources().getColor(R.color.TourFocalColor))
                    .show();

            // Set right after showing, so later non-forced calls skip the prompt.
            Prefs.putBoolean("LEARN_EXTRA_PART_INTRODUCTION_LOADED", true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when initUi never ran, for example after a parse error.
        if (playerManager != null) {
            playerManager.release();
        }
    }
}

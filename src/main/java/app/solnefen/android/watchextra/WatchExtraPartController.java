/*
 * Shows the part at one position of a session's part list when that part is a watch-extra part: a
 * video player, a Markdown description, and buttons to step through the part's items. The
 * constructor only prepares a cold Observable that converts the part's content with Gson.
 * onViewBound blocks for that result, sets up a CheckListDoneCondition sized to the item count,
 * and calls initUi. initUi shows the item at watchExtraIndex, ticks that index and replaces the
 * PlayerManager; the next and previous buttons change the index and call initUi again. The
 * navigation bar moves to neighbouring parts, and the player is released on that navigation and in
 * onDestroy.
 */
package app.solnefen.android.watchextra;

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

public class WatchExtraPartController extends ButterKnifeController implements PlayerManager.QueuePositionListener {

    @BindView(R.id.title_rv)
    RippleView titleRV;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.watch_extra_vv)
    PlayerView watchExtraVV;
    @BindView(R.id.watch_extra_description_tv)
    TextView watchExtraTV;
    /**
     * Converted content of the part. Its urls list sets the item count, the size of the done
     * condition and the bounds for next and previous.
     */
    private WatchExtraPart watchExtraPart;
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
     * Cold: the Gson conversion runs each time this is subscribed, on the computation scheduler.
     */
    private Observable<WatchExtraPart> watchExtraPartObservable;

    private PlayerManager playerManager;
    private WatchExtra currentWatchExtra;
    /**
     * Index into watchExtraPart's urls of the item on screen. It starts at 0, and nextQuestion and
     * previousQuestion keep it within 0..size-1.
     */
    private int watchExtraIndex = 0;
    private int position;
    private List<Part> parts;

    public WatchExtraPartController() {
    }

    /**
     * Conductor rebuilds the screen through this constructor after a process restore, from the
     * parts, position and progress that the constructor below keeps in the args.
     */
    public WatchExtraPartController(Bundle args) {
        this(partsOf(args), args.getInt("position"), progressHolderOf(args));
    }

    /**
     * Only the WATCH_EXTRA part at the given position takes effect. If that part is not one, the
     * fields stay null and onViewBound fails.
     */
    public WatchExtraPartController(List<Part> parts, int position, SessionProgressHolder progressHolder) {

        Gson gson = new Gson();
        keepPartArgs(parts, position, progressHolder);

        for (final Part part : parts) {
            // indexOf returns the first element equal to part, so this test picks the element at
            // position only if no equal part comes before it. With parts [A, B, a WATCH_EXTRA
            // part] and position 2, only the third element matches.
            if (part.getType() == PartType.WATCH_EXTRA && parts.indexOf(part) == position) {

                WatchExtraPartController.this.watchExtraPartObservable =
                        Observable.<WatchExtraPart>create(emitter -> {
                            // The content is first turned into a JSON tree so that it can be read
                            // back as WatchExtraPart whatever its runtime type. Null content
                            // becomes JsonNull and is reported as BadDataException.
                            final JsonElement jsonElement = gson.toJsonTree(part.getContent());
                            if (jsonElement.isJsonNull()) {
                                emitter.onError(new BadDataException());
                            } else {
                                WatchExtraPart nextPart = gson.fromJson(jsonElement, WatchExtraPart.class);
                                emitter.onNext(nextPart);
                                emitter.onComplete();
                            }
                        })
                                .subscribeOn(Schedulers.computation());

                WatchExtraPartController.this.position = position;
                WatchExtraPartController.this.parts = parts;
                WatchExtraPartController.this.progressHolder = progressHolder;

                // The WATCH_EXTRA progress holder supplies the done indices that onViewBound
                // passes to the CheckListDoneCondition.
                this.partProgressHolder = progressHolder.getPartProgressHolder(PartType.WATCH_EXTRA);
            }
        }

    }

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.watchextrapart, container, false);

        // Previous is enabled for every position except 0, and a next controller exists only when
        // another part follows. For example, with 3 parts at position 2, 3 < 3 is false and next
        // is null.
        SimpleNavigationBar simpleNavigationBar = new SimpleNavigationBar(position != 0,
                WatchExtraPartController.this.getRouter(),
                position + 1 < parts.size() ? Util.getController(parts, position + 1, progressHolder) : null);
        ButterKnife.bind(simpleNavigationBar, view);
        simpleNavigationBar.initNav();
        // Leaving the part in either direction releases the current player. The null check covers
        // navigation that happens before initUi has created one.
        simpleNavigationBar.setOnNext(() -> {
            if (playerManager != null) {
                playerManager.release();//to stop playing
            }
        });
        simpleNavigationBar.setOnPrevious(() -> {
            if (playerManager != null) {
                playerManager.release();//to stop playing
            }
        });

        return view;
    }

    @Override
    protected void onViewBound(View view) {
        // Runs member injection for this controller before the part is read.
        ConductorInjection.inject(this);
        try {
            // Blocks the calling thread until the computation-scheduler conversion emits. A
            // BadDataException or a Gson failure is rethrown here and shown by the catch below.
            watchExtraPart = watchExtraPartObservable.blockingFirst();
            title.setText(R.string.toolbar_title_watch_extra);
            // The condition is sized to the item count and seeded with the indices already
            // recorded as done. A null urls list throws here and is reported by the catch.
            doneCondition = new CheckListDoneCondition(watchExtraPart.getUrls().size(), partProgressHolder.getDone());

            //intro
            showIntro(false);
            // showIntro(false) shows the prompt only until it has been seen once. Tapping the
            // title reopens it on demand.
            titleRV.setOnRippleCompleteListener(rippleView -> {
                showIntro(true);
            });

            initUi();

            watchExtraPart = watchExtraPartObservable.blockingFirst();

        } catch (Throwable e) {
            // Any failure during setup, including an empty urls list reaching get(0) in initUi, is
            // shown as a toast and leaves the view only partly set up.
            ErrorToaster.onError(e, getActivity());
        }
    }

    private void initActionBar() {
        hintItemFL.setVisibility(View.GONE);//dont remove
        nextItemText.setText("Next Video");
        previousItemText.setText("Previous Video");

        // These listeners are set again on each initUi call, replacing the earlier ones.
        nextItemRV.setOnRippleCompleteListener(view -> WatchExtraPartController.this.nextQuestion(view));
        previousItemRV.setOnRippleCompleteListener(view -> WatchExtraPartController.this.previousQuestion(view));

        Util.setItemNavigationVisibility(watchExtraIndex, watchExtraPart.getUrls().size(),
                nextItemFL, previousItemFL);
    }

    private void initUi() {

        // The shown index is ticked every time it is displayed, including repeat visits after next
        // or previous.
        currentWatchExtra = watchExtraPart.getUrls().get(watchExtraIndex);
        ((CheckListDoneCondition) doneCondition).tick(watchExtraIndex);

        // The previous item's player is released before a new one is created for the same
        // PlayerView.
        if (playerManager != null) {
            playerManager.release();
        }

        playerManager = PlayerManager.createPlayerManager(this, watchExtraVV, MainActivity.getInstance());

        // An item with a null or empty URL gets no media and no visualizer update, so only the
        // description changes.
        if (Util.isNotNullAndNotEmpty(currentWatchExtra.getUrl())) {
            playerManager.addItem(
                    new SimpleMedia(
                            currentWatchExtra.getUrl(),
                            currentWatchExtra.getFaSubtitleUrl(),
                            currentWatchExtra.getEnSubtitleUrl(),
                            "", "video/mp4"));

            PlayerVisualizerViewTimeBar seekBar = watchExtraVV.findViewById(R.id.exo_progress);
            // The time bar's visualizer receives the URL string's bytes, encoded with the platform
            // default charset.
            seekBar.updateVisualizer(currentWatchExtra.getUrl().getBytes());
        }

        // The async loader lets images referenced in the Markdown load after the text is set.
        SpannableConfiguration configuration = SpannableConfiguration.builder(MainActivity.getInstance())
                .asyncDrawableLoader(AsyncDrawableLoader.create()).build();
        // When the text is empty, the previous video's description is cleared.
        if (currentWatchExtra.getText() != null && !currentWatchExtra.getText().isEmpty()) {
            Markwon.setMarkdown(watchExtraTV, configuration, currentWatchExtra.getText());
        } else {
            watchExtraTV.setText("");
        }

        // Lets a long description scroll inside its own TextView.
        watchExtraTV.setMovementMethod(new ScrollingMovementMethod());

        // Does nothing after the first showing, because the preference is already set.
        showIntro(false);
        initActionBar();
    }

    private void nextQuestion(View view) {
        // Stops at the last item: with 3 items and index 2, 3 < 3 is false and nothing changes.
        if (watchExtraIndex + 1 < watchExtraPart.getUrls().size()) {
            watchExtraIndex++;
            initUi();
        }
    }

    private void previousQuestion(View view) {
        // Stops at the first item, so the index never goes below 0.
        if (watchExtraIndex - 1 >= 0) {
            watchExtraIndex--;
            initUi();
        }
    }


    private void showIntro(boolean forceToShow) {

        // A stored flag shared by every instance, so the automatic prompt appears once until the
        // stored preference is cleared.
        Boolean introductionLoaded = Prefs.getBoolean("WATCH_EXTRA_PART_INTRODUCTION_LOADED", false);

        // forceToShow ignores the flag. The prompt's second line is the description of the part at
        // position, so parts and position must be set, and the constructor sets them only for a
        // matching part.
        if (forceToShow || !introductionLoaded) {
            new MaterialTapTargetPrompt.Builder(MainActivity.getInstance())
                    .setTarget(titleRV)
                    .setPrimaryText(R.string.watch_extra_part_introduction_title)
                    .setSecondaryText(parts.get(position).getDescription())
                    .setPromptBackground(new CirclePromptBackground())
                    .setPromptFocal(new CirclePromptFocal())
                    .setBackgroundColour(MainActivity.getInstance().getResources().getColor(R.color.TourBgColor))
                    .setFocalColour(MainActivity.getInstance().getResources().getColor(R.color.TourFocalColor))
                    .show();

            // The flag is set as soon as the prompt is shown, whether or not the user reads it.
            Prefs.putBoolean("WATCH_EXTRA_PART_INTRODUCTION_LOADED", true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also releases the player when the controller is destroyed without leaving through the
        // navigation bar.
        if (playerManager != null) {
            playerManager.release();
        }
    }

    @Override
    public void onQueuePositionChanged(int previousIndex, int newIndex) {

    }
}

/*
 * Shows one video part. It converts a WATCH part's content into a WatchPart, plays its video with
 * subtitles in a PlayerView, renders its markdown text and wires a navigation bar to the
 * neighbouring parts. The constructors only build a cold Observable, so nothing is parsed until
 * onViewBound subscribes and blocks for the first item, which it then hands to onWatchReceived.
 * The PlayerManager is the shared resource: it is replaced on each bind and released on destroy
 * and whenever the user moves to the next or previous part. When the controller is built from a
 * single WatchPart, parts stays null, so no intro prompt is shown and the navigation bar gets
 * false and no next controller.
 */
package app.solnefen.android.watchpart;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.solnefen.android.MainActivity;
import app.solnefen.android.R;
import app.solnefen.android.common.controller.ButterKnifeController;
import app.solnefen.android.common.model.MinimumDurationDoneCondition;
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

public class WatchPartController extends ButterKnifeController implements PlayerManager.QueuePositionListener {
    @BindView(R.id.watch_part_vv)
    PlayerView watchPartVV;
    @BindView(R.id.watch_part_description_tv)
    TextView watchPartDescriptionTV;
    @BindView(R.id.title_rv)
    RippleView titleRV;
    @BindView(R.id.title)
    TextView title;
    /**
     * Null until the first bind, then replaced on every bind and released in onDestroy and in both
     * navigation callbacks.
     */
    private PlayerManager playerManager;
    /**
     * Cold: each subscription runs the emitter again on the computation scheduler. It stays null
     * if the list holds no WATCH part, and onViewBound's catch then reports the failure through
     * ErrorToaster.
     */
    private Observable<WatchPart> watchPartObservable;
    private WatchPart watchPart;
    /**
     * Null for the single-WatchPart constructor. onWatchReceived uses that null to choose between
     * its two navigation setups, and showIntro relies on it being set.
     */
    private List<Part> parts;
    /**
     * Index of this part in parts. The bar gets a previous step for any index but 0, and a next
     * controller for any index but the last.
     */
    private int position;

    public WatchPartController() {
    }

    /**
     * Conductor rebuilds the screen through this constructor after a process restore, from the
     * parts, position and progress that the constructor below keeps in the args.
     */
    public WatchPartController(Bundle args) {
        this(partsOf(args), args.getInt("position"), progressHolderOf(args));
    }

    /**
     * Each WATCH part in the list overwrites the observable and the progress fields, so with
     * several of them the last one wins. Parts of other types are skipped.
     */
    public WatchPartController(List<Part> parts, int position, SessionProgressHolder progressHolder) {
        // One Gson instance is captured by the lambda and used for both the tree conversion and
        // the mapping to WatchPart.
        Gson gson = new Gson();
        keepPartArgs(parts, position, progressHolder);
        for (Part part : parts) {
            if (part.getType() == PartType.WATCH) {
                // The conversion is deferred: the content is turned into a JSON tree and mapped
                // only when onViewBound subscribes, on a computation thread.
                watchPartObservable = Observable.<WatchPart>create(emitter -> {
                    JsonElement jsonElement = gson.toJsonTree(part.getContent());
                    // Gson turns null content into JsonNull, so a part without content emits
                    // BadDataException instead of an empty WatchPart.
                    if (jsonElement.isJsonNull()){
                        emitter.onError(new BadDataException());
                    }
                    else {
                        emitter.onNext(gson.fromJson(jsonElement, WatchPart.class));
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.computation());
                this.parts = parts;
                this.position = position;
                this.progressHolder = progressHolder;
                this.partProgressHolder = progressHolder.getPartProgressHolder(PartType.WATCH);
                // The done condition starts from the stored done flag and the minimum duration,
                // both read from the WATCH entry of the session progress.
                this.doneCondition = new MinimumDurationDoneCondition(partProgressHolder.getMinimumDuration(), partProgressHolder.getDone());
            }
        }
    }

    /**
     * Shows a single WatchPart without a part list; the observable just re-emits the given object.
     */
    public WatchPartController(WatchPart watchPart) {
        watchPartObservable = Observable.<WatchPart>create(emitter -> {
            emitter.onNext(watchPart);
            emitter.onComplete();
        }).subscribeOn(Schedulers.computation());
        this.parts = null;
    }

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.watchpart, container, false);
    }

    @Override
    protected void onViewBound(View view) {
        // Injection runs first so the progress view model is in place before the part is shown.
        ConductorInjection.inject(this);

        try {
            // Blocks the UI thread until the computation thread emits. A BadDataException, or any
            // failure while building the screen, is caught below and shown as a toast.
            onWatchReceived(view, watchPartObservable.blockingFirst());
        } catch (Throwable t) {
            ErrorToaster.onError(t, getActivity());
        }
    }

    private void onWatchReceived(View view, WatchPart watchPart) {
        this.watchPart = watchPart;
        // A new player is created on each bind, after the one of an earlier bind is released;
        // onDestroy and the navigation callbacks release it.
        if (this.playerManager != null)
            this.playerManager.release();
        // Passes this controller, which implements PlayerManager.QueuePositionListener.
        this.playerManager = PlayerManager.createPlayerManager(this, watchPartVV, MainActivity.getInstance());

        // Play item if its url is not null or empty.
        if (Util.isNotNullAndNotEmpty(watchPart.getUrl())) {
            // The media is queued with both subtitle URLs and a fixed video/mp4 type. Without a
            // URL nothing is queued and the player stays empty.
            playerManager.addItem(
                    new SimpleMedia(
                            watchPart.getUrl(),
                            watchPart.getFaSubtitleUrl(),
                            watchPart.getEnSubtitleUrl(),
                            "",
                            "video/mp4"
                    )
            );

            // Add voice bar.
            ((PlayerVisualizerViewTimeBar) watchPartVV.findViewById(R.id.exo_progress))
                    .updateVisualizer(watchPart.getUrl().getBytes());
        }

        //Set Title
        title.setText(R.string.toolbar_title_watch);

        // Load markdown images asynchronously.
        SpannableConfiguration config = SpannableConfiguration.builder(MainActivity.getInstance())
                .asyncDrawableLoader(AsyncDrawableLoader.create())
                .build();
        // Markdown is set only for non-empty text; otherwise the TextView keeps what the layout
        // gave it.
        if (watchPart.getText() != null && !watchPart.getText().isEmpty()) {
            Markwon.setMarkdown(watchPartDescriptionTV, config, watchPart.getText());
        }
        // Lets a long description scroll inside the TextView's own bounds.
        watchPartDescriptionTV.setMovementMethod(new ScrollingMovementMethod());

        if (parts != null) {
            // Tapping the title shows the prompt again, whatever the stored flag says.
            titleRV.setOnRippleCompleteListener(rippleView -> {
                showIntro(true);
            });
            // This automatic call shows the prompt only while the stored flag is still unset.
            showIntro(false);
            // The navigation bar is bound one second after the view rather than at once.
            view.postDelayed(() -> {
                // Example: with 3 parts, position 2 gives 2 + 1 >= 3, so there is no next
                // controller. Position 0 passes false for the previous step, and any other index
                // passes true.
                SimpleNavigationBar navBar = new SimpleNavigationBar(
                        position != 0,
                        getRouter(),
                        position + 1 >= parts.size() ? null : Util.getController(parts, position + 1, progressHolder)
                );
                ButterKnife.bind(navBar, view);
                navBar.initNav();
                // Both directions release the player so playback does not go on once the user
                // leaves through the bar.
                navBar.setOnNext(() -> {
                    if(this.playerManager!=null)
                        this.playerManager.release();
                });
                navBar.setOnPrevious(() -> {
                    if(this.playerManager!=null)
                        this.playerManager.release();
                });
            }, 1000);
        }
        else {
            // Without parts there is nowhere to move, so the bar gets false and no next
            // controller.
            SimpleNavigationBar navBar = new SimpleNavigationBar(
                    false,
                    getRouter(),
                    null
            );
            ButterKnife.bind(navBar, view);
            navBar.initNav();
        }
    }

    /**
     * forceToShow bypasses the once-only flag. parts must be non-null because the prompt text is
     * the current part's description, which is why it is only called from the parts branch.
     */
    private void showIntro(boolean forceToShow) {
        String introductionWatchPart = "WATCH_PART_INTRODUCTION_LOADED";
        Boolean introductionLoaded = Prefs.getBoolean(introductionWatchPart, false);
        if (forceToShow || !introductionLoaded) {

            MaterialTapTargetPrompt watchPartPrompt = new MaterialTapTargetPrompt.Builder(MainActivity.getInstance())
                    .setTarget(titleRV)
                    .setPrimaryText(R.string.watch_part_introduction_title)
                    .setSecondaryText(parts.get(position).getDescription())
                    .setPromptBackground(new CirclePromptBackground())
                    .setPromptFocal(new CirclePromptFocal())
                    .setBackgroundColour(MainActivity.getInstance().getResources().getColor(R.color.TourBgColor))
                    .setFocalColour(MainActivity.getInstance().getResources().getColor(R.color.TourFocalColor))
                    .show();

            // The flag is set after each showing, so after the first one the automatic call no
            // longer shows the prompt across launches.
            Prefs.putBoolean(introductionWatchPart, true);
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers a controller destroyed before any view was bound.
        super.onDestroy();
        if(this.playerManager!=null)
            this.playerManager.release();
    }

    @Override
    public void onQueuePositionChanged(int previousIndex, int newIndex) {

    }
}

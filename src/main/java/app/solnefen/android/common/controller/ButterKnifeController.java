package app.solnefen.android.common.controller;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import app.solnefen.android.MainActivity;
import app.solnefen.android.R;
import app.solnefen.android.common.model.DoneCondition;
import app.solnefen.android.part.Part;
import app.solnefen.android.progressholder.ProgressHolderViewModel;
import app.solnefen.android.progressholder.model.PartProgressHolder;
import app.solnefen.android.progressholder.model.SessionProgressHolder;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.andexert.library.RippleView;
import com.bluelinelabs.conductor.Controller;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Base of the screens: binds the views of the inflated layout, is the lifecycle owner that the
 * screens observe their LiveData with (started while the view is attached), and for a part screen
 * times the part and saves its progress each time the screen leaves.
 */
public abstract class ButterKnifeController extends Controller implements LifecycleOwner {

    /**
     * Filled by the members injector. endPart uses it, so it must be injected before a part screen
     * first leaves.
     */
    @Inject
    ProgressHolderViewModel progressHolderViewModel;

    /**
     * Both views are optional bindings: a layout without these ids leaves them null, hence the
     * null checks below.
     */
    @Nullable
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @Nullable
    @BindView(R.id.share_action)
    protected RippleView shareAction;

    /**
     * A part screen must set all three for endPart to save anything; one null skips the save.
     */
    protected SessionProgressHolder progressHolder;
    protected PartProgressHolder partProgressHolder;
    protected DoneCondition doneCondition;

    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private Unbinder unbinder;

    protected ButterKnifeController() {
        // Maps Conductor's callbacks onto the LifecycleRegistry, so LiveData observers follow the
        // view, not the controller.
        addLifecycleListener(new LifecycleListener() {
            @Override
            public void preCreateView(@NonNull Controller controller) {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            }

            @Override
            public void postAttach(@NonNull Controller controller, @NonNull View view) {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                // The part is timed from each attach to the matching detach, so time spent under a
                // pushed screen is not counted.
                startPart();
            }

            @Override
            public void preDetach(@NonNull Controller controller, @NonNull View view) {
                endPart();
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            }

            @Override
            public void preDestroyView(@NonNull Controller controller, @NonNull View view) {
                // The view can go without the controller, and the controller can go after its
                // view, so both send ON_DESTROY. A repeated ON_DESTROY leaves the state at
                // DESTROYED.
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
            }

            @Override
            public void preDestroy(@NonNull Controller controller) {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
            }
        });
    }

    protected abstract View inflateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container);

    protected void onViewBound(@NonNull View view) {
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflateView(inflater, container);
        // Kept so onDestroyView can clear the bound fields; a second unbind throws, so it is
        // nulled after use.
        unbinder = ButterKnife.bind(this, view);
        // The newest screen's toolbar becomes the support action bar, so its Up arrow reaches
        // MainActivity.onSupportNavigateUp.
        MainActivity.getInstance().setToolbar(toolbar, true);
        onViewBound(view);
        return view;
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        super.onDestroyView(view);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public DoneCondition getDoneCondition() {
        return doneCondition;
    }

    protected void setShareActionVisibility(boolean visible) {
        if (shareAction != null) {
            shareAction.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * A part screen keeps its parts, position and progress in the args, which Conductor hands to
     * the screen's Bundle constructor when it rebuilds the screen after a process restore.
     */
    protected void keepPartArgs(List<Part> parts, int position, SessionProgressHolder progressHolder) {
        Gson gson = new Gson();
        // Bundles hold no custom objects, so both lists go in as Gson JSON; the keys must match
        // partsOf and progressHolderOf.
        getArgs().putString("parts", gson.toJson(parts));
        getArgs().putInt("position", position);
        getArgs().putString("progressHolder", gson.toJson(progressHolder));
    }

    /**
     * Yields null when the args hold no "parts" string.
     */
    protected static List<Part> partsOf(Bundle args) {
        return new Gson().fromJson(args.getString("parts"), new TypeToken<List<Part>>() {
        }.getType());
    }

    protected static SessionProgressHolder progressHolderOf(Bundle args) {
        return new Gson().fromJson(args.getString("progressHolder"), SessionProgressHolder.class);
    }

    /**
     * Each time a part screen is shown, the part's time is counted again from now.
     */
    private void startPart() {
        if (doneCondition != null) {
            // Epoch milliseconds; startPart and endPart pair up, so the duration covers one visit
            // only.
            doneCondition.setStartTime(new Date().getTime());
        }
    }

    /**
     * When a part screen leaves, the time spent on it is added to the part (and the session), its
     * done state and answers are copied, the session's start (if unset) and end times are set, and
     * the session's progress is saved offline. Screens that are not parts have no done condition or
     * part holder and are skipped.
     */
    private void endPart() {
        if (doneCondition == null || partProgressHolder == null || progressHolder == null) {
            return;
        }

        long endTime = new Date().getTime();
        doneCondition.setEndTime(endTime);
        long spentTime = doneCondition.getDuration();
        // An unset start (null or 0) becomes when this visit began: an end of 1,000,000 and 60,000
        // spent give 940,000.
        if (progressHolder.getStartTime() == null || progressHolder.getStartTime() == 0L) {
            progressHolder.setStartTime(endTime - spentTime);
        }
        progressHolder.setEndTime(endTime);

        partProgressHolder.setDone(doneCondition.isDone());
        partProgressHolder.setAnswers(doneCondition.answers());

        Long partSpentTime = partProgressHolder.getTotalSpentTime();
        // A null total counts as 0, so the first visit stores just this visit's time.
        partProgressHolder.setTotalSpentTime(partSpentTime == null ? spentTime : partSpentTime + spentTime);
        Long remainingDuration = partProgressHolder.getRemainingDuration();
        if (remainingDuration != null) {
            // Clamped at zero: 30,000 remaining and 45,000 spent store 0, not -15,000.
            partProgressHolder.setRemainingDuration(Math.max(0L, remainingDuration - spentTime));
        }

        Long sessionSpentTime = progressHolder.getTotalSpentTime();
        progressHolder.setTotalSpentTime(sessionSpentTime == null ? spentTime : sessionSpentTime + spentTime);

        progressHolderViewModel.offlineSaveOrUpdateProgressHolder(progressHolder);
    }
}

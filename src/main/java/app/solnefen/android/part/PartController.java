/*
 * Shows one session as up to five part cards and opens the screen for a part when its card is
 * tapped. Attaching the screen asks ProgressHolderViewModel to sync progress. The first successful
 * sync after a bind fills the time labels, stores a reset progressHolder and asks PartViewModel to
 * load the parts. That response sorts the parts by seq and fills the cards, and each card gets a
 * PartViewHolder that picks an icon by part type and builds the matching part controller from the
 * sorted list, the card's position and progressHolder. The session id and name are kept in the
 * args so the Bundle constructor can rebuild the screen.
 */
package app.solnefen.android.part;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import app.solnefen.android.MainActivity;
import app.solnefen.android.R;
import app.solnefen.android.breaktime.BreakTimePartController;
import app.solnefen.android.common.controller.ButterKnifeController;
import app.solnefen.android.common.util.TimeUtil;
import app.solnefen.android.common.viewmodel.Response;
import app.solnefen.android.learn.LearnPartController;
import app.solnefen.android.learnextra.LearnExtraPartController;
import app.solnefen.android.listen.ListenPartController;
import app.solnefen.android.practicepart.PracticePartController;
import app.solnefen.android.progressholder.ProgressHolderViewModel;
import app.solnefen.android.progressholder.model.PartProgressHolder;
import app.solnefen.android.progressholder.model.SessionProgressHolder;
import app.solnefen.android.saypart.SayPartController;
import app.solnefen.android.session.Session;
import app.solnefen.android.speakpart.SpeakPartController;
import app.solnefen.android.utils.ControllerPushManager;
import app.solnefen.android.watchextra.WatchExtraPartController;
import app.solnefen.android.watchpart.WatchPartController;
import app.solnefen.android.wordbankpart.WordBankPartController;
import app.solnefen.android.wordextrapart.WordExtraPartController;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bluelinelabs.conductor.Controller;
import com.ivianuu.contributer.conductor.ConductorInjection;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class PartController extends ButterKnifeController {

    /**
     * Set by ConductorInjection.inject in onViewBound, so it is null until the view is first
     * bound.
     */
    @Inject
    PartViewModel viewModel;
    @Inject
    ProgressHolderViewModel progressHolderViewModel;
    private View view;

    @BindView(R.id.p_0)
    CardView part0;
    @BindView(R.id.p_1)
    CardView part1;
    @BindView(R.id.p_2)
    CardView part2;
    @BindView(R.id.p_3)
    CardView part3;
    @BindView(R.id.p_4)
    CardView part4;
    @BindView(R.id.session_bg_iv)
    AppCompatImageView sessionBgIV;
    @BindView(R.id.part_default_duration_tv)
    AppCompatTextView defaultDurationTV;
    @BindView(R.id.part_spent_time_tv)
    AppCompatTextView spentTimeTV;
    @BindView(R.id.part_remaining_time_tv)
    AppCompatTextView remainingTimeTV;
    @BindView(R.id.title)
    AppCompatTextView title;

    /**
     * Sorted by seq in renderDataState; this same list object is passed to every part controller
     * that the cards build.
     */
    private List<Part> parts;
    private Session session;
    /**
     * Lets only the first successful sync after each bind start loadPart; onViewBound sets it back
     * to false.
     */
    private boolean partIsLoaded = false;
    /**
     * Holds part0 to part4 in order, so index i of the sorted parts is shown in card i.
     */
    private ArrayList<CardView> partsCardView;

    public PartController() {
    }

    /**
     * Keeps the session for this instance and also writes its id and name to the args for the
     * Bundle constructor.
     */
    public PartController(Session session) {
        this.session = session;
        getArgs().putInt("sessionId", session.getId());
        getArgs().putString("sessionName", session.getName());
    }

    /**
     * Only the id and name are set on the new Session; the Long is narrowed with intValue for both
     * the session and the args.
     */
    public PartController(Long id, String sessionName) {
        session = new Session();
        session.setId(id.intValue());
        session.setName(sessionName);
        getArgs().putInt("sessionId", id.intValue());
        getArgs().putString("sessionName", sessionName);
    }

    /**
     * Conductor rebuilds the screen through this constructor after a process restore, from the
     * session id and name that the constructors above keep in the args.
     */
    public PartController(Bundle args) {
        this((long) args.getInt("sessionId"), args.getString("sessionName"));
    }

    private void processResponse(Response<List<Part>> response) {
        switch (response.status) {
            case SUCCESS:
                // The view field is null until inflateView runs, so a response that arrives before
                // that is dropped.
                if (view != null) {
                    try {

                        // Any exception while rendering, such as from a null data list, is logged
                        // here and does not reach the observer.
                        renderDataState(response.data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            // LOADING shares this branch; a toast appears only when the response carries an error.
            case LOADING:
            case ERROR:
                if (response.error != null) {
                    response.error.printStackTrace();
                    Toasty.error(MainActivity.getInstance(), MainActivity.getInstance().getString(R.string.server_connection_error)).show();
                }
                break;
        }
    }

    private void renderDataState(List<Part> parts) {
        // Orders the parts by ascending seq, so seq values 3, 1, 2 become 1, 2, 3; the list passed
        // in is sorted in place.
        Collections.sort(parts, (o1, o2) -> o1.getSeq().intValue() - o2.getSeq().intValue());
        this.parts = parts;

        // The five cards (p_0 to p_4) are in partsCardView. A session with more than five parts
        // makes get(i) throw, and processResponse catches and logs that exception.
        for (int i = 0; i < parts.size(); i++) {
            partsCardView.get(i).setVisibility(View.VISIBLE);
            boolean isDone = false;

            // Before a sync has succeeded progressHolder may be null, and every card then shows as
            // not done.
            if (progressHolder != null) {
                // Progress is looked up by part type, so two parts of the same type share one done
                // state.
                PartProgressHolder partProgressHolder = progressHolder.getPartProgressHolder(parts.get(i).getType());
                if (partProgressHolder != null)
                    isDone = partProgressHolder.getDone();
            }
            createPartHolder(partsCardView.get(i), parts.get(i), isDone);
        }
    }

    private void processSyncProgressResponse(Response<SessionProgressHolder> response) {
        switch (response.status) {
            case SUCCESS:
                try {
                    // These three labels show the session totals from the sync response, formatted
                    // with TimeUtil.toTimeString.
                    defaultDurationTV.setText(TimeUtil.toTimeString(response.data.getDefaultDuration()));
                    remainingTimeTV.setText(TimeUtil.toTimeString(response.data.getRemainingDuration()));
                    spentTimeTV.setText(TimeUtil.toTimeString(response.data.getTotalSpentTime()));

                    // Stores the holder before loadPart, so the cards rendered from that load
                    // already find progress for their done marks and taps.
                    initProgressHolder(response.data);

                    // Later syncs while the view stays bound, such as the one in onAttach after
                    // returning from a part screen, only refresh the times and progressHolder.
                    if (partIsLoaded == false)
                        viewModel.loadPart(session.getId());

                    // Reached only when none of the steps above threw; a failed first sync leaves
                    // it false, so a later sync still loads the parts.
                    partIsLoaded = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case LOADING:
            case ERROR:
                if (response.error != null) {
                    response.error.printStackTrace();
                    Toasty.error(MainActivity.getInstance(), MainActivity.getInstance().getString(R.string.server_connection_error)).show();
                }
                break;
        }
    }

    // Resets spent time so every part starts again from its default duration.
    private void initProgressHolder(SessionProgressHolder progressHolder) {
        // The object from the response is kept and changed in place, not copied.
        this.progressHolder = progressHolder;

        this.progressHolder.setTotalSpentTime(0L);
        for (PartProgressHolder partProgressHolder : this.progressHolder.getPartProgressHolders()) {
            partProgressHolder.setTotalSpentTime(0L);
            partProgressHolder.setRemainingDuration(partProgressHolder.getDefaultDuration());
        }
    }

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container) {
        System.gc();
        // Kept in the view field, which processResponse checks before rendering.
        this.view = inflater.inflate(R.layout.parts, container, false);
        return view;
    }

    @Override
    protected void onViewBound(View view) {
        // Injection must come before the observe calls below, which use both view models.
        ConductorInjection.inject(this);

        addAllCardViewToList();

        // Cards stay hidden until renderDataState shows one per loaded part, so cards beyond the
        // part count never appear.
        for (CardView cardView : partsCardView) {
            cardView.setVisibility(View.GONE);
        }

        title.setText(session.getName());
        partIsLoaded = false;
        // Both observers use this controller as their lifecycle owner.
        viewModel.response().observe(this, response -> processResponse(response));
        progressHolderViewModel.responseSyncProgressHolder().observe(this, response -> processSyncProgressResponse(response));
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        // Starts the chain: sync success calls initProgressHolder and then loadPart, whose
        // response renders the cards. Runs once shown, after a part screen that left has saved.
        progressHolderViewModel.syncUserProgressHolder(session.getId().longValue());
    }

    /**
     * Clears the list first, so rebinding never appends duplicate cards.
     */
    private void addAllCardViewToList() {
        if (partsCardView == null)
            partsCardView = new ArrayList<>();

        partsCardView.clear();
        partsCardView.add(part0);
        partsCardView.add(part1);
        partsCardView.add(part2);
        partsCardView.add(part3);
        partsCardView.add(part4);
    }

    /**
     * A null part hides its card. Otherwise the position is seq minus one, not the loop index, so
     * seq 1 gives position 0.
     */
    private void createPartHolder(CardView partLayout, Part part, Boolean isDone) {
        if (part != null) {
            new PartViewHolder(partLayout).setData(part, part.getSeq().intValue() - 1, isDone);
            partLayout.setVisibility(View.VISIBLE);
        } else
            partLayout.setVisibility(View.GONE);
    }

    /**
     * Binds the views of one part_item layout inside a card and wires a tap on the card to the
     * part's screen.
     */
    public class PartViewHolder {
        @BindView(R.id.part_item_name_tv)
        public TextView name;
        @BindView(R.id.part_item_bg_iv)
        AppCompatImageView backgroundIV;
        @BindView(R.id.part_item_done_iv)
        AppCompatImageView isDoneIV;
        CardView containerCV;

        PartViewHolder(CardView itemView) {
            // The part_item layout is added to the card before binding, so the lookups below find
            // its views within itemView.
            itemView.addView(LayoutInflater.from(MainActivity.getInstance()).inflate(R.layout.part_item, itemView, false));
            containerCV = itemView;
            ButterKnife.bind(this, itemView);
        }

        void setData(Part mainPart, int position, Boolean isDone) {
            // A null isDone is treated as not done.
            if (isDone != null && isDone)
                isDoneIV.setVisibility(View.VISIBLE);
            else
                isDoneIV.setVisibility(View.GONE);

            name.setText(mainPart.getName());
            name.setTextColor(MainActivity.getInstance().getResources().getColor(R.color.White));
            // The part controller is built here for each card before any tap. A type with no case
            // below leaves the card without an icon and without a click listener.
            switch (mainPart.getType()) {
                case WATCH:
                    updateView(mainPart, R.drawable.icon_sys_watch1, new WatchPartController(parts, position, progressHolder));
                    break;

                case SAY:
                    updateView(mainPart, R.drawable.icon_sys_say, new SayPartController(parts, position, progressHolder));
                    break;

                case LISTEN:
                    updateView(mainPart, R.drawable.icon_sys_listen, new ListenPartController(parts, position, progressHolder));
                    break;

                case LEARN:
                    updateView(mainPart, R.drawable.icon_sys_learn, new LearnPartController(parts, position, progressHolder));
                    break;

                case BREAK_TIME:
                    updateView(mainPart, R.drawable.icon_sys_breaktime2, new BreakTimePartController(parts, position, progressHolder));
                    break;

                case WATCH_EXTRA:
                    updateView(mainPart, R.drawable.icon_sys_watch_extra, new WatchExtraPartController(parts, position, progressHolder));
                    break;

                case LEARN_EXTRA:
                    updateView(mainPart, R.drawable.icon_sys_learn_extra, new LearnExtraPartController(parts, position, progressHolder));
                    break;

                case PRACTICE:
                    updateView(mainPart, R.drawable.icon_sys_practic, new PracticePartController(parts, position, progressHolder));
                    break;

                case WORD_BANK:
                    updateView(mainPart, R.drawable.icon_sys_wordbank, new WordBankPartController(parts, position, progressHolder));
                    break;

                case WORD_EXTRA:
                    updateView(mainPart, R.drawable.icon_sys_word_extra, new WordExtraPartController(parts, position, progressHolder));
                    break;

                case SPEAK:
                    updateView(mainPart, R.drawable.icon_sys_speak, new SpeakPartController(parts, position, progressHolder));
                    break;

            }
        }

        private void updateView(Part mainPart, int backGroundDrawable, Controller controller) {
            // The new click listener replaces any earlier one on the card, so the part rendered
            // last decides what a tap opens.
            backgroundIV.setImageResource(backGroundDrawable);
            containerCV.setOnClickListener(view -> partClickHandler(mainPart, controller));
        }

        private void partClickHandler(Part mainPart, Controller controller) {
            // Taps do nothing until progressHolder exists and has an entry for this part's type,
            // for example before the first sync succeeds.
            if (progressHolder != null && progressHolder.getPartProgressHolder(mainPart.getType()) != null)
                ControllerPushManager.push(getRouter(), controller);
        }

    }
}

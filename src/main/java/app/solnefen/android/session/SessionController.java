/*
 * Shows the sessions of one topic. inflateView keeps the inflated view, and onViewBound injects
 * the view model, observes its responses and asks it to load the topic id stored in the args.
 * processResponse then builds the list on success. Injection must come before the observe call,
 * since viewModel is only set by it.
 */
package app.solnefen.android.session;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.solnefen.android.R;
import app.solnefen.android.common.controller.ButterKnifeController;
import app.solnefen.android.common.viewmodel.Response;
import app.solnefen.android.home.model.Topic;

import butterknife.BindView;

import com.ivianuu.contributer.conductor.ConductorInjection;

import java.util.List;

import javax.inject.Inject;

public class SessionController extends ButterKnifeController {

    @BindView(R.id.session_rv)
    RecyclerView sessionsRV;
    @Inject
    SessionViewModel viewModel;
    /**
     * Set in inflateView; processResponse skips rendering while it is null.
     */
    private View view;
    private Topic topic;

    public SessionController() {
    }

    public SessionController(Topic topic) {
        this.topic = topic;
        // Kept in the args too, which Conductor restores into a controller it rebuilds through the
        // no-argument constructor.
        getArgs().putInt("topicId", topic.getId());
    }

    private void processResponse(Response<List<Session>> response) {
        // ERROR and LOADING share one branch, which changes no view and only prints the error when
        // the response carries one.
        switch (response.status) {
            case SUCCESS:
                if (view != null) {
                    try {
                        renderDataState(response.data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case ERROR:
            case LOADING:
                if (response.error != null) {
                    response.error.printStackTrace();
                }
        }
    }

    private void renderDataState(List<Session> sessions) {

        sessionsRV.setHasFixedSize(true);
        // Each success builds a new adapter and layout manager, replacing any set earlier.
        SessionAdapter adapter = new SessionAdapter(sessions, this);
        LinearLayoutManager manager = new LinearLayoutManager(view.getContext());
        sessionsRV.setLayoutManager(manager);
        sessionsRV.setAdapter(adapter);

    }

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.session, container, false);
        return view;
    }

    @Override
    protected void onViewBound(View view) {
        ConductorInjection.inject(this);
        viewModel.response().observe(this, this::processResponse);
        // The topic id comes from the args, so a controller rebuilt after a process restore loads
        // the same topic's sessions.
        viewModel.loadSessions(getArgs().getInt("topicId"));
    }

}

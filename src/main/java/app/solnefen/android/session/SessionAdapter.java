/*
 * Shows a list of sessions as cards in a RecyclerView and opens a PartController for the tapped
 * session. Each row is inflated from session_item and its views are bound into a
 * SessionViewHolder. setData then fills the texts and sets a click handler that pushes onto the
 * router of the controller passed in.
 */
package app.solnefen.android.session;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.solnefen.android.R;
import app.solnefen.android.part.PartController;
import app.solnefen.android.utils.ControllerPushManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bluelinelabs.conductor.Controller;

import java.util.List;

public class SessionAdapter
        extends RecyclerView.Adapter<SessionAdapter.SessionViewHolder> {

    private List<Session> sessions;
    private Controller controller;

    SessionAdapter(List<Session> sessions , Controller controller) {
        this.sessions = sessions;
        this.controller = controller;
    }

    @Override
    public SessionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The cast requires the root of session_item to be a LinearLayout; attachToRoot is false
        // because the RecyclerView adds the row itself.
        LinearLayout v = (LinearLayout) LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.session_item, parent, false);

        return new SessionViewHolder(v);

    }

    @Override
    public void onBindViewHolder(SessionViewHolder holder, int position) {
        holder.setData(sessions.get(position));
    }

    @Override
    public int getItemCount() {
        return sessions.size();
    }

    /**
     * Not static, so each holder can reach the adapter's controller from its click handler.
     */
    public class SessionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.session_item_name_tv)
        public TextView name;

        @BindView(R.id.session_item_description_tv)
        TextView description;

        @BindView(R.id.session_item_cv)
        CardView containerCV;


        SessionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void setData(Session session) {
            name.setText(session.getName());
            description.setText(session.getDescription());
            // The lambda captures this session, so a recycled holder gets a fresh listener for its
            // new item on every bind.
            containerCV.setOnClickListener(view -> ControllerPushManager.push(controller.getRouter(), new PartController(session)));
        }

    }
}

/*
 * Shows one topic's detail screen: the topic's name, a background image and a single-column list
 * of its sessions, plus a share button that sends the topic id as plain text. The topic is
 * serialized to JSON in the controller args so that the Bundle constructor can rebuild the same
 * screen. When the view is created, the topic id is saved as the last opened topic. When the view
 * is bound, the controller injects itself, then fills the views, creates a TopicsDetailAdapter
 * over the topic's sessions and wires the share ripple to shareTopic.
 */
package app.solnefen.android.topicdetails;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.solnefen.android.GlideApp;
import app.solnefen.android.MainActivity;
import app.solnefen.android.R;
import app.solnefen.android.common.controller.ButterKnifeController;
import app.solnefen.android.home.model.Topic;

import butterknife.BindView;

import com.andexert.library.RippleView;
import com.google.gson.Gson;
import com.ivianuu.contributer.conductor.ConductorInjection;

public class TopicDetailController extends ButterKnifeController {
    @BindView(R.id.topics_detail_rv)
    RecyclerView topicDetailsRV;
    @BindView(R.id.topics_detail_bg_iv)
    AppCompatImageView backgroundIV;
    @BindView(R.id.title)
    AppCompatTextView titleTv;
    private Topic topic;
    private View view;

    @SuppressWarnings("unused")
    public TopicDetailController() {
    }

    public TopicDetailController(Topic topic) {
        this.topic = topic;
        // Stores the topic under the "topic" key so the Bundle constructor can read it back with
        // Gson.
        getArgs().putString("topic", new Gson().toJson(topic));
        // After this the flag is true in every case; the setter is only called when the flag was
        // still false.
        if (!MainActivity.getInstance().isFirstCourseObserve())
            MainActivity.getInstance().setFirstCourseObserve(true);
    }


    /**
     * Conductor rebuilds the screen through this constructor after a process restore, from the
     * topic that the constructor above keeps in the args.
     */
    public TopicDetailController(Bundle args) {
        this(new Gson().fromJson(args.getString("topic"), Topic.class));
    }

    @Override
    protected View inflateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        System.gc();
        // Records this topic's id under "LastTopic" each time the view is inflated; apply() writes
        // the preference asynchronously.
        PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putInt("LastTopic", topic.getId()).apply();
        // Keeps the inflated view in the field and also returns it to Conductor.
        return view = inflater.inflate(R.layout.topic_detail, container, false);
    }

    @Override
    protected void onViewBound(@NonNull View view) {
        // Runs first in this method so the injected members are set before the screen is filled.
        ConductorInjection.inject(this);
        titleTv.setText(topic.getName());
        topicDetailsRV.setHasFixedSize(true);
        setShareActionVisibility(true);
        // A span count of 1 with vertical orientation lays the sessions out as a single column.
        GridLayoutManager layoutManager = new GridLayoutManager(view.getContext(), 1, GridLayoutManager.VERTICAL, false);
        TopicsDetailAdapter adapter = new TopicsDetailAdapter(topic.getSessions(), this);

        // Glide throws when a load is started for a destroyed activity, so the background image is
        // only requested while the main activity is alive.
        if (MainActivity.getInstance() != null && !MainActivity.getInstance().isDestroyed())
            GlideApp.with(MainActivity.getInstance()).load(Uri.parse(topic.getBackgroundImageUrl())).centerCrop().
                    into(backgroundIV);
        topicDetailsRV.setLayoutManager(layoutManager);
        topicDetailsRV.setAdapter(adapter);
        // The share action comes from the base controller; the call above makes it visible, and a
        // completed ripple starts shareTopic.
        shareAction.setOnRippleCompleteListener(this::shareTopic);
    }

    private void shareTopic(RippleView rippleView) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        String bodyData = rippleView.getContext().getString(R.string.share_unit_body);
        // replaceAll takes a regex, but "#" is an ordinary character there, so each "#" becomes
        // the id; for example "open #" with id 12 becomes "open 12".
        bodyData = bodyData.replaceAll("#", topic.getId().toString());
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, rippleView.getContext().getString(R.string.share_subject));
        intent.putExtra(Intent.EXTRA_TEXT, bodyData);
        // The chooser lets the user pick the app that sends the text, with the share_using string
        // as its title.
        startActivity(Intent.createChooser(intent, rippleView.getContext().getString(R.string.share_using)));

    }



}

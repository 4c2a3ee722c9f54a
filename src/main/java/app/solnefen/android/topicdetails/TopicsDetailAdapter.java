/*
 * Adapts a list of sessions to a RecyclerView of session rows. Each row comes from the
 * topic_detail_item layout, and TopicViewHolder fills it in setData. There the holder sets the
 * text colors and the row background, sorts the session's parts and shows up to four of them, sets
 * the sequence number and loads a round picture. A tap on a row pushes a PartController for that
 * session onto the router of the owning controller.
 */
package app.solnefen.android.topicdetails;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.solnefen.android.GlideApp;
import app.solnefen.android.MainActivity;
import app.solnefen.android.R;
import app.solnefen.android.common.util.Util;
import app.solnefen.android.home.model.HomePagePart;
import app.solnefen.android.part.PartController;
import app.solnefen.android.session.Session;
import app.solnefen.android.utils.ControllerPushManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bluelinelabs.conductor.Controller;

import java.util.Collections;
import java.util.List;

public class TopicsDetailAdapter extends RecyclerView.Adapter<TopicsDetailAdapter.TopicViewHolder> {
    /**
     * The list is used as passed, and binding a row sorts each session's parts list in place.
     */
    private List<Session> sessions;
    private Controller controller;

    TopicsDetailAdapter(List<Session> sessions, Controller controller) {
        this.sessions = sessions;
        this.controller = controller;
    }

    @NonNull
    @Override
    public TopicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The cast requires the root of topic_detail_item to be a FrameLayout; otherwise it throws
        // ClassCastException.
        FrameLayout frameLayout = (FrameLayout) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.topic_detail_item, parent, false);
        return new TopicViewHolder(frameLayout);
    }

    @Override
    public void onBindViewHolder(@NonNull TopicViewHolder holder, int position) {
        // The position is passed along because it picks the row's background color.
        holder.setData(sessions.get(position), position);

    }

    @Override
    public int getItemCount() {
        return sessions.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The first row gets type 0 and the rest type 1. onCreateViewHolder ignores the type, but
        // RecyclerView still keeps separate recycle pools per type.
        if (position == 0) return 0;
        else
            return 1;
    }

    public class TopicViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.topic_detail_item_name_tv)
        public TextView name;
        @BindView(R.id.topic_detail_item_seq_tv)
        TextView seq;
        @BindView(R.id.topic_detail_item_pic)
        AppCompatImageView picture;
        @BindView(R.id.topic_item_cv)
        AppCompatImageView containerCV;
        @BindView(R.id.topic_detail_part_1_fl)
        FrameLayout part1FL;
        @BindView(R.id.topic_detail_part_1)
        AppCompatTextView part1TV;
        @BindView(R.id.topic_detail_part_2_fl)
        FrameLayout part2FL;
        @BindView(R.id.topic_detail_part_2)
        AppCompatTextView part2TV;
        @BindView(R.id.topic_detail_part_3_fl)
        FrameLayout part3FL;
        @BindView(R.id.topic_detail_part_3)
        AppCompatTextView part3TV;
        @BindView(R.id.topic_detail_part_4_fl)
        FrameLayout part4FL;
        @BindView(R.id.topic_detail_part_4)
        AppCompatTextView part4TV;
        int position;

        TopicViewHolder(@NonNull FrameLayout itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void setData(Session session, int position) {
            this.position = position;
            name.setText(session.getName());
            // Null or empty colors fall back to White for both texts; otherwise the session's
            // color string is parsed, after trimming for the sequence text.
            if (session.getTextColor() == null || session.getTextColor().isEmpty()) {
                seq.setTextColor(MainActivity.getInstance().getResources().getColor(R.color.White));
                name.setTextColor(MainActivity.getInstance().getResources().getColor(R.color.White));
            } else if (session.getTextColor() != null) {
                seq.setTextColor(Util.parseColor(session.getTextColor().trim()));
                name.setTextColor(Util.parseColor(session.getTextColor()));
            }

            // The background cycles through three colors by position; for example, position 4
            // gives 4 % 3 = 1, the second color, as do positions 1 and 7.
            switch (position % 3) {
                case 0:
                    containerCV.setBackgroundColor(Util.parseColor("#cc947ADD"));
                    break;
                case 1:
                    containerCV.setBackgroundColor(Util.parseColor("#cc8BD248"));
                    break;
                case 2:
                    containerCV.setBackgroundColor(Util.parseColor("#ccEDC2DD"));
                    break;
            }
            // Sorts parts by ascending seq so that the four slots show the lowest sequences; for
            // example, seqs 3, 1, 2 become 1, 2, 3.
            Collections.sort(session.getParts(), (first, second) -> first.getSeq() - second.getSeq());
            // Parts beyond the fourth are not shown, and slots with no part are hidden.
            enablePart(session.getParts(), 0, part1FL, part1TV);
            enablePart(session.getParts(), 1, part2FL, part2TV);
            enablePart(session.getParts(), 2, part3FL, part3TV);
            enablePart(session.getParts(), 3, part4FL, part4TV);
            // Pads the sequence to at least two digits: 7 becomes "07", while 12 stays "12".
            seq.setText(String.format("%02d", session.getSeq()));
            // The listener is replaced on every bind, so a recycled row opens the session it now
            // shows, under the tag "part_controller".
            containerCV.setOnClickListener(v -> {
                ControllerPushManager.push(controller.getRouter(),
                        new PartController(session), "part_controller");
            });
            // The same destroyed-activity check guards this Glide load, but the load uses the
            // picture view's context.
            if (MainActivity.getInstance() != null && !MainActivity.getInstance().isDestroyed())
                GlideApp.with(picture.getContext()).load(Uri.parse(session.getBackgroundImageUrl())).circleCrop()
                        .into(picture);
        }

        /**
         * Both branches set visibility because holders are recycled, and a frame hidden for a
         * short session must reappear for a longer one.
         */
        void enablePart(List<HomePagePart> pageParts, int index, FrameLayout frameLayout, TextView textView) {
            if (pageParts.size() > index) {
                frameLayout.setVisibility(View.VISIBLE);
                textView.setText(pageParts.get(index).getName());
            } else frameLayout.setVisibility(View.GONE);
        }

    }
}

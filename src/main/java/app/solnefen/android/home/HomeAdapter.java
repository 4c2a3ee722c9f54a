/*
 * Shows a course as an expandable list: each level is a group row whose children are its topics,
 * and one certificate row follows the last level. Group positions 0 to levels.size()-1 map to
 * levels, and position levels.size() maps to the certificate. The item manager passed in does the
 * actual expanding and collapsing. A tap on a level header goes through onClickItemView, which
 * turns the flat adapter position into a group position. Topic rows open topic details, a purchase
 * screen or a pack state screen through the controller's router, depending on lock state and the
 * comingSoon flag.
 */
package app.solnefen.android.home;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.solnefen.android.Application;
import app.solnefen.android.GlideApp;
import app.solnefen.android.MainActivity;
import app.solnefen.android.R;
import app.solnefen.android.certificate.CertificateController;
import app.solnefen.android.common.http.model.PackState;
import app.solnefen.android.common.util.Util;
import app.solnefen.android.common.view.VerticalTextView;
import app.solnefen.android.home.model.Course;
import app.solnefen.android.home.model.Level;
import app.solnefen.android.home.model.Topic;
import app.solnefen.android.packstate.PackStateController;
import app.solnefen.android.purchase.PurchaseController;
import app.solnefen.android.purchase.PurchaseItem;
import app.solnefen.android.topicdetails.TopicDetailController;
import app.solnefen.android.utils.ControllerPushManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.utils.RecyclerViewAdapterUtils;

import es.dmoral.toasty.Toasty;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Objects;

public class HomeAdapter extends AbstractExpandableItemAdapter<HomeAdapter.HomeGroupViewHolder, HomeAdapter.HomeChildViewHolder> {

    private List<Level> levels;
    private Course course;
    private RecyclerViewExpandableItemManager expandableItemManager;
    private HomeController controller;
    /**
     * View types returned by getGroupItemViewType and read back in onCreateGroupViewHolder and
     * onBindGroupViewHolder.
     */
    private static final int LEVEL = 0;
    private static final int CERTIFICATE = 1;
    /**
     * When true, every topic row only shows a toast on tap, whether it is locked or not.
     */
    private boolean comingSoon;

    HomeAdapter(Course course, RecyclerViewExpandableItemManager mExpandableItemManager, HomeController controller, boolean comingSoon) {
        // ExpandableItemAdapter requires stable ID, and also
        // have to implement the getGroupId()/getChildId() methods appropriately.
        setHasStableIds(true);
        // The level list comes from the course, so getGroupCount needs course.getLevels() to be
        // non-null.
        levels = course.getLevels();
        this.course = course;
        this.expandableItemManager = mExpandableItemManager;
        this.controller = controller;
        this.comingSoon = comingSoon;
    }

    /**
     * Only swaps the list. Rows show the new levels on the next notify or rebind.
     */
    public void setLevels(List<Level> levels) {
        this.levels = levels;
    }

    public Course getCourse() {
        return course;
    }

    @Override
    public int getGroupCount() {
        // The extra group is the certificate row. With three levels this returns 4: groups 0, 1
        // and 2 are levels, and group 3 is the certificate.
        return levels.size() + 1;
    }

    @Override
    public int getChildCount(int groupPosition) {
        // The certificate row never has children.
        if (groupPosition == levels.size()) {
            return 0;
        }
        else {
            // A level with a null or empty topic list counts as having no children, so it expands
            // to nothing.
            return levels.get(groupPosition).getTopics() != null && !levels.get(groupPosition).getTopics().isEmpty() ? levels.get(groupPosition).getTopics().size() : 0;
        }
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The certificate row has no level, so it gets the fixed id -1. Level ids must not be -1,
        // or two groups would share an id.
        if (groupPosition == levels.size()) {
            return -1;
        }

        // group id must be unique
        return levels.get(groupPosition).getId();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        if (groupPosition == levels.size()) {
            return -1;
        }

        // child id must be unique
        if (levels.get(groupPosition).getTopics() != null && !levels.get(groupPosition).getTopics().isEmpty()) {
            return levels.get(groupPosition).getTopics().get(childPosition).getId();
        } else {
            // Not reached in practice, since getChildCount is 0 for such a level.
            return -1;
        }
    }

    @Override
    public boolean onCheckCanExpandOrCollapseGroup(HomeGroupViewHolder holder, int groupPosition, int x, int y, boolean expand) {
        // Returning false stops the item manager from toggling groups on touch. Groups open and
        // close only through the header click listener set in setData.
        return false;
    }

    @Override
    public HomeGroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        // Any type other than LEVEL, which here means CERTIFICATE, gets the certificate layout.
        if (viewType == LEVEL) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_level_item, parent, false);
            return new HomeLevelGroupViewHolder(v);
        }
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_certificate_item, parent, false);
        return new HomeCertificateGroupViewHolder(v);
    }

    @Override
    public HomeChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_topic_item, parent, false);
        return new HomeChildViewHolder(v);
    }

    @Override
    public void onBindGroupViewHolder(HomeGroupViewHolder holder, int groupPosition, int viewType) {
        if (viewType == LEVEL) {
            HomeLevelGroupViewHolder viewHolder = (HomeLevelGroupViewHolder) holder;
            Level level = levels.get(groupPosition);
            viewHolder.itemView.setClickable(true);
            viewHolder.setData(level, groupPosition);
        }
        else {
            HomeCertificateGroupViewHolder viewHolder = (HomeCertificateGroupViewHolder) holder;
            // The certificate row is drawn from the whole course, not from a level.
            viewHolder.setColorAndCertificate(course);
        }
    }

    @Override
    public int getGroupItemViewType(int groupPosition) {
        // Only the position just past the last level is the certificate. For example, with 2
        // levels, group 2 is CERTIFICATE and groups 0 and 1 are LEVEL.
        if (groupPosition == levels.size()) {
            return CERTIFICATE;
        }
        return LEVEL;
    }

    @Override
    public void onBindChildViewHolder(HomeChildViewHolder holder, int groupPosition, int childPosition, int viewType) {
        // Only called for groups with children, so the topic list here is non-null and
        // childPosition is in range.
        Topic topic = levels.get(groupPosition).getTopics().get(childPosition);

        // A null topic skips binding, so the row keeps whatever a recycled holder last showed.
        if (topic != null) {
            holder.setLockIcon(topic, levels.get(groupPosition));
        }
    }

    private void onClickItemView(View view) {
        Integer flatPosition = null;
        // The clicked view is mapped back to its holder so that the current adapter position is
        // used, not the position captured when the row was bound.
        final RecyclerView.ViewHolder vh = RecyclerViewAdapterUtils.getViewHolder(view);
        if (vh != null) {
            flatPosition = vh.getAdapterPosition();
        }

        // NO_POSITION means the row is being removed or is not laid out yet, so the click is
        // ignored.
        if (flatPosition == null || flatPosition == RecyclerView.NO_POSITION) {
            return;
        }

        // The flat position counts every visible row, children included. The packed value splits
        // it into group and child, and child is NO_POSITION for a group header row.
        long packedPosition = expandableItemManager.getExpandablePosition(flatPosition);
        int groupPosition = RecyclerViewExpandableItemManager.getPackedPositionGroup(packedPosition);
        int childPosition = RecyclerViewExpandableItemManager.getPackedPositionChild(packedPosition);

        if (childPosition == RecyclerView.NO_POSITION) {
            handleOnClickGroupItemContainerView(groupPosition);
        } else {
            handleOnClickChildItemContainerView();
        }
    }

    private void handleOnClickGroupItemContainerView(int groupPosition) {
        // only one group is kept open: collapse the others before expanding this one
        if (isGroupExpanded(groupPosition)) {
            expandableItemManager.collapseGroup(groupPosition);
        } else {
            // Closing every group first and expanding the tapped one 300 ms later means the expand
            // is queued on the Handler's thread after the collapse starts.
            expandableItemManager.collapseAll();
            new Handler().postDelayed(() -> expandableItemManager.expandGroup(groupPosition), 300);
        }
    }

    private boolean isGroupExpanded(int groupPosition) {
        return expandableItemManager.isGroupExpanded(groupPosition);
    }

    private void handleOnClickChildItemContainerView() {
    }

    /**
     * Common type for the level and certificate rows, so that the adapter can declare a single
     * group holder type.
     */
    class HomeGroupViewHolder extends AbstractExpandableItemViewHolder {
        HomeGroupViewHolder(View v) {
            super(v);
        }
    }

    public class HomeLevelGroupViewHolder extends HomeGroupViewHolder {
        @BindView(R.id.home_item_name)
        public TextView name;
        @BindView(R.id.home_item_image)
        AppCompatImageView background;
        @BindView(R.id.home_item_image_close)
        AppCompatImageView closeIv;
        @BindView(R.id.home_item_image_open)
        AppCompatImageView openIv;

        HomeLevelGroupViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        /**
         * The arrow images are set from the manager's current expansion state. Because holders are
         * reused, every bind sets both of them.
         */
        private void setData(Level level, int groupPosition) {
            name.setText(level.getName());
            if (level.getColor() != null) {
                // Colors are applied only when present; otherwise the layout's defaults remain.
                background.setBackgroundColor(Util.parseColor(level.getColor()));
            }
            if (level.getTextColor() != null) {
                name.setTextColor(Util.parseColor(level.getTextColor()));
            }
            if (isGroupExpanded(groupPosition)) {
                closeIv.setVisibility(View.VISIBLE);
                openIv.setVisibility(View.GONE);
            } else {
                closeIv.setVisibility(View.GONE);
                openIv.setVisibility(View.VISIBLE);
            }
            // The listener is replaced on each bind. The toggle itself uses onClickItemView, which
            // recomputes the group from the adapter position rather than trusting the captured
            // groupPosition.
            itemView.setOnClickListener(view -> {
                if (isGroupExpanded(groupPosition)) {
                    closeIv.setVisibility(View.VISIBLE);
                    openIv.setVisibility(View.GONE);
                } else {
                    closeIv.setVisibility(View.GONE);
                    openIv.setVisibility(View.VISIBLE);
                }
                onClickItemView(view);
            });

        }
    }

    class HomeCertificateGroupViewHolder extends HomeGroupViewHolder {
        @BindView(R.id.home_cert_background_iv)
        AppCompatImageView background;
        @BindView(R.id.home_cert_text_tv)
        VerticalTextView text;
        @BindView(R.id.home_cert_icon_iv)
        AppCompatImageView icon;

        HomeCertificateGroupViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }


        /**
         * The row's background color is taken from the course's text color, and its text color
         * from the course's color. Each is applied only when it is non-null.
         */
        private void setColorAndCertificate(Course course) {
            if (course.getTextColor() != null) {
                background.setBackgroundColor(Util.parseColor(course.getTextColor()));
            }
            if (course.getColor() != null) {
                text.setTextColor(Util.parseColor(course.getColor()));
            }
            Activity activity = controller.getActivity();
            // Throws if the controller has no activity at bind time.
            text.setText(Objects.requireNonNull(activity).getString(R.string.certificate));

            itemView.setOnClickListener(view -> {
                // Without a course id the tap does nothing.
                if (course.getId() != null) {
                    ControllerPushManager.push(controller.getRouter(),
                            new CertificateController(course));
                }
            });
        }
    }

    public class HomeChildViewHolder extends AbstractExpandableItemViewHolder {
        @BindView(R.id.home_item_name)
        public TextView name;
        @BindView(R.id.home_item_image)
        AppCompatImageView background;
        @BindView(R.id.home_item_locked)
        AppCompatImageView locked;

        HomeChildViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        /**
         * Rebuilds the whole topic row: lock icon, click target, name, thumbnail and colors. Every
         * step runs again on each bind, so a recycled holder keeps nothing from its last topic.
         */
        void setLockIcon(Topic topic, Level level) {
            // Hidden first and shown again only in the locked branch, so a recycled row never
            // keeps a stale lock.
            locked.setVisibility(View.GONE);
            // A topic is open if it is marked purchased, if its amount is 0 or less, or if the
            // app-wide goldPack flag is set. A null purchased value counts as not purchased.
            if ((topic.getPurchased() != null && topic.getPurchased()) || topic.getAmount() <= 0 || Application.getInstance().goldPack) {
                itemView.setOnClickListener(view -> {
                    if (comingSoon) {
                        Toasty.info(MainActivity.getInstance(), "Coming soon !").show();
                    }
                    else {
                        // Topic details open only for topics that have sessions; a topic with an
                        // empty or null list shows the toast.
                        if (topic.getSessions() != null && !topic.getSessions().isEmpty())
                            ControllerPushManager.push(controller.getRouter(),
                                    new TopicDetailController(topic));
                        else
                            Toasty.info(MainActivity.getInstance(), "Coming soon !").show();
                    }
                });
            } else {
                locked.setVisibility(View.VISIBLE);
                itemView.setOnClickListener(view -> {
                    if (comingSoon) {
                        Toasty.info(MainActivity.getInstance(), "Coming soon !").show();
                    }
                    else {
                        // Users whose pack state is anything but bought are sent to the pack state
                        // screen before they can reach the purchase screen for this topic.
                        if (Application.getInstance().getSession().getPackState() != PackState.bought) {
                            ControllerPushManager.push(controller.getRouter(), new PackStateController());
                        } else {
                            ControllerPushManager.fade(controller.getRouter(),
                                    new PurchaseController(new PurchaseItem(topic, level)));
                        }
                    }
                });
            }

            name.setText(topic.getName());
            // Loading is skipped when the main activity is missing or destroyed, since Glide does
            // not accept a destroyed activity.
            if (MainActivity.getInstance() != null && !MainActivity.getInstance().isDestroyed()) {
                if (topic.getBackgroundImageUrl() != null) {
                    GlideApp.with(MainActivity.getInstance())
                            .load(Uri.parse(getThumbnail(topic.getBackgroundImageUrl())))
                            .centerCrop()
                            .skipMemoryCache(true)
                            .into(background);
                } else {
                    // Clearing stops any pending load and removes the old image, so a recycled row
                    // with no URL shows no stale picture.
                    GlideApp.with(MainActivity.getInstance()).clear(background);
                }
            }

            // Row colors come from the parent level, not from the topic.
            if (level.getTextColor() != null) {
                name.setTextColor(Util.parseColor(level.getTextColor()));
            }
            if (level.getColor() != null) {
                name.setBackgroundColor(Util.parseColor(level.getColor()));
            }
        }
    }

    /**
     * Builds the thumbnail address by appending a fixed path and the URL-encoded original to
     * Application.THUMBNAIL_URL.
     */
    public static String getThumbnail(String url) {
        if (Application.THUMBNAIL_URL != null && url != null) {
            try {
                // The whole original URL is encoded as one path segment. For example, "img/a
                // b.png" becomes "img%2Fa+b.png".
                return Application.THUMBNAIL_URL + "insecure/fill/200/150/sm/0/plain/" + URLEncoder.encode(url, "UTF-8");
            } catch (UnsupportedEncodingException ignored) {
            }
        }
        // Returns the input unchanged when no thumbnail base is set or the URL is null. It also
        // does so if encoding throws, which cannot happen for UTF-8.
        return url;
    }
}

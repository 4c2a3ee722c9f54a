/*
 * Feeds a two-level expandable list in which each category is a group row and its contents are
 * child rows, with counts and ids read straight from the category list passed in. Expansion is
 * driven by this adapter's own click listener rather than by the item manager's touch handling,
 * and a tap on a closed group collapses all groups before opening that one. A child row's tap
 * depends on the application-wide goldPack flag. When it is off, the row shows a lock and opens
 * the pack-state screen. When it is on, the tap builds a WatchPart from the content's file names
 * and pushes a WatchPartController on the host controller's router.
 */
package app.solnefen.android.home;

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
import app.solnefen.android.common.util.Util;
import app.solnefen.android.home.model.Category;
import app.solnefen.android.home.model.Content;
import app.solnefen.android.packstate.PackStateController;
import app.solnefen.android.utils.ControllerPushManager;
import app.solnefen.android.watchpart.WatchPart;
import app.solnefen.android.watchpart.WatchPartController;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.utils.RecyclerViewAdapterUtils;

import java.util.List;

public class CategoryAdapter extends
        AbstractExpandableItemAdapter<CategoryAdapter.HomeCategoryViewHolder, CategoryAdapter.HomeContentViewHolder> {

    /**
     * Every media and thumbnail URL below is this prefix plus "download/" plus a file name taken
     * from Content.
     */
    private static final String BASE_URL = "https://api.example/panel2/api/";

    private final int bgColor = Util.parseColor("#c2444444");
    private final int textColor = Util.parseColor("#c2ffffff");

    /**
     * The categories shown as groups, with their contents as children.
     */
    private List<Category> categories;
    private RecyclerViewExpandableItemManager expandableItemManager;
    private HomeController controller;
    private final Handler handler = new Handler();

    CategoryAdapter(List<Category> categories,
                    RecyclerViewExpandableItemManager expandableItemManager, HomeController controller) {
        // Stable ids come from getGroupId and getChildId, so two categories, or two contents in
        // one category, sharing an id would be treated by the recycler as one item.
        setHasStableIds(true);
        this.categories = categories;
        this.expandableItemManager = expandableItemManager;
        this.controller = controller;
    }

    @Override
    public int getGroupCount() {
        return categories.size();
    }

    @Override
    public int getChildCount(int groupPosition) {
        return categories.get(groupPosition).getContents().size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return categories.get(groupPosition).getId().intValue();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return categories.get(groupPosition).getContents().get(childPosition).getId();
    }

    @Override
    public HomeCategoryViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.home_level_item, parent, false);
        return new HomeCategoryViewHolder(v);

    }

    @Override
    public HomeContentViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.home_topic_item, parent, false);
        return new HomeContentViewHolder(v);
    }

    @Override
    public void onBindGroupViewHolder(HomeCategoryViewHolder holder, int groupPosition,
                               int viewType) {
        holder.itemView.setClickable(true);
        // Binding reattaches the row's click listener each time, capturing this groupPosition.
        holder.setData(categories.get(groupPosition), groupPosition);
    }

    @Override
    public void onBindChildViewHolder(HomeContentViewHolder holder, int groupPosition,
                               int childPosition, int viewType) {
        Content content = categories.get(groupPosition).getContents().get(childPosition);
        if (content == null) return;
        holder.setLockIcon(content);
    }

    @Override
    public boolean onCheckCanExpandOrCollapseGroup(HomeCategoryViewHolder holder,
                                            int groupPosition, int x, int y, boolean expand) {
        // Returning false stops the item manager from expanding or collapsing on touch by itself;
        // the listener set in setData calls onClickItemView, which does it instead.
        return false;
    }

    @Override
    public int getGroupItemViewType(int groupPosition) {
        return 0;
    }


    /**
     * Routes a row tap: a group row toggles expansion, and a child row goes to the empty child
     * handler.
     */
    private void onClickItemView(View v) {
        Integer adapterPosition = null;
        // A view whose holder can't be found, or whose holder has no adapter position, gives a
        // null or NO_POSITION position, and the tap is ignored.
        final RecyclerView.ViewHolder vh = RecyclerViewAdapterUtils.getViewHolder(v);
        if (vh != null) {
            adapterPosition = vh.getAdapterPosition();
        }
        if (adapterPosition == null || adapterPosition == RecyclerView.NO_POSITION) return;

        // The flat adapter position is unpacked into a group and child pair. For example, with
        // group 0 expanded and holding two children, the rows are group 0, child 0, child 1, group
        // 1, so adapter position 3 unpacks to group 1 with child NO_POSITION.
        final long expandablePosition = expandableItemManager
                .getExpandablePosition(adapterPosition);
        final int groupPosition = RecyclerViewExpandableItemManager
                .getPackedPositionGroup(expandablePosition);
        final int childPosition = RecyclerViewExpandableItemManager
                .getPackedPositionChild(expandablePosition);

        if (childPosition == RecyclerView.NO_POSITION) { // if its a category
            handleOnClickGroupItemContainerView(groupPosition);
        } else {    // if its a content
            handleOnClickChildItemContainerView();
        }
    }

    /**
     * Collapses the clicked category if it is expanded; otherwise collapses all categories
     * and expands this one after a short delay.
     *
     * @param groupPosition The position of the corresponding category.
     */
    private void handleOnClickGroupItemContainerView(int groupPosition) {
        if (isGroupExpanded(groupPosition)) {
            expandableItemManager.collapseGroup(groupPosition);
        } else {
            expandableItemManager.collapseAll();
            // The 300 ms delay lets the collapse animation finish before the new group expands; a
            // quick second tap drops the expand still pending, so only its own group opens.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(
                    () -> expandableItemManager.expandGroup(groupPosition), 300);
        }
    }

    private boolean isGroupExpanded(int groupPosition) {
        return expandableItemManager.isGroupExpanded(groupPosition);
    }

    private void handleOnClickChildItemContainerView() {

    }

    /**
     * Group row holder; its view fields are filled by ButterKnife in the constructor.
     */
    public class HomeCategoryViewHolder extends AbstractExpandableItemViewHolder {

        @BindView(R.id.home_item_name)
        public TextView name;

        @BindView(R.id.home_item_image)
        AppCompatImageView background;

        @BindView(R.id.home_item_image_open)
        AppCompatImageView openIv;

        @BindView(R.id.home_item_image_close)
        AppCompatImageView closeIv;

        HomeCategoryViewHolder(View viewGroup) {
            super(viewGroup);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The icons follow the expansion state at bind time: the close icon shows when the group
         * is expanded and the open icon when it is collapsed. The click listener repeats the same
         * choice before the toggle runs.
         */
        private void setData(Category category, int groupPosition) {
            name.setText(category.getTitle());
            if (isGroupExpanded(groupPosition)) {
                closeIv.setVisibility(View.VISIBLE);
                openIv.setVisibility(View.GONE);
            } else {
                closeIv.setVisibility(View.GONE);
                openIv.setVisibility(View.VISIBLE);
            }
            itemView.setOnClickListener(v -> {
                if (isGroupExpanded(groupPosition)) {
                    closeIv.setVisibility(View.VISIBLE);
                    openIv.setVisibility(View.GONE);
                } else {
                    closeIv.setVisibility(View.GONE);
                    openIv.setVisibility(View.VISIBLE);
                }
                onClickItemView(v);
            });
            // Colours are set on every bind because rows are recycled between groups.
            background.setBackgroundColor(bgColor);
            name.setTextColor(textColor);
        }

    }

    /**
     * Child row holder; the whole row is the tap target, and setLockIcon replaces its listener on
     * every bind.
     */
    public class HomeContentViewHolder extends AbstractExpandableItemViewHolder {

        @BindView(R.id.home_item_locked)
        AppCompatImageView locked;

        @BindView(R.id.home_item_name)
        public TextView name;

        @BindView(R.id.home_item_image)
        AppCompatImageView background;

        HomeContentViewHolder(View viewGroup) {
            super(viewGroup);
            ButterKnife.bind(this, itemView);
        }

        void setLockIcon(Content content) {
            locked.setVisibility(View.GONE);
            // goldPack is read at bind time, so a change to it shows only once the row is rebound.
            if (!Application.getInstance().goldPack) {
                locked.setVisibility(View.VISIBLE);
                itemView.setOnClickListener(view -> {
                    ControllerPushManager.push(controller.getRouter(), new PackStateController());
                });
            } else {
                itemView.setOnClickListener(view -> {
                    // The WatchPart is built when the row is tapped, from the content captured at
                    // bind time; a subtitle URL stays unset when the content has no subtitle file
                    // for that language.
                    WatchPart part = new WatchPart();
                    part.setText(content.getText());
                    part.setUrl(BASE_URL + "download/" + content.getVideoFile());
                    if (content.getEnSubtitleFile() != null)
                        part.setEnSubtitleUrl(BASE_URL + "download/" + content.getEnSubtitleFile());
                    if (content.getFaSubtitleFile() != null)
                        part.setFaSubtitleUrl(BASE_URL + "download/" + content.getFaSubtitleFile());
                    ControllerPushManager.push(controller.getRouter(), new WatchPartController(part));
                });
            }
            name.setText(content.getTitle());
            name.setTextColor(textColor);
            name.setBackgroundColor(bgColor);
            // skipMemoryCache makes Glide skip its in-memory cache for this thumbnail on each
            // bind, and MainActivity's instance is used as the Glide scope instead of the row's
            // context.
            GlideApp.with(MainActivity.getInstance()).load(Uri.parse(BASE_URL + "download/" + content.getThumbnailFile()))
                    .centerCrop().skipMemoryCache(true).into(background);
        }

    }
}

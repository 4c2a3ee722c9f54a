/*
 * Flattens the contents of all categories given for a row into one list and shows each as a card
 * half the screen wide. The row's AppearanceType picks margins, clipping, corner rounding and
 * title visibility. onCreateViewHolder sizes and spaces the card, and the holder constructor binds
 * its views and hides the title for square types. onBindViewHolder hands each item to setLockIcon,
 * which sets title, colours, thumbnail and a click listener that opens WatchPartController through
 * the HomeController's router.
 */
package app.solnefen.android.home;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.solnefen.android.GlideApp;
import app.solnefen.android.GlideRequest;
import app.solnefen.android.MainActivity;
import app.solnefen.android.R;
import app.solnefen.android.common.util.Util;
import app.solnefen.android.home.model.AppearanceType;
import app.solnefen.android.home.model.Category;
import app.solnefen.android.home.model.Content;
import app.solnefen.android.home.model.RowType;
import app.solnefen.android.utils.ControllerPushManager;
import app.solnefen.android.watchpart.WatchPart;
import app.solnefen.android.watchpart.WatchPartController;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class FlatCategoryAdapter extends RecyclerView.Adapter<FlatCategoryAdapter.HomeContentViewHolder> {

    /**
     * Both ARGB colour strings are parsed once per adapter and applied to every title in
     * setLockIcon.
     */
    private final int bgColor = Util.parseColor("#c2444444");
    private final int textColor = Util.parseColor("#c2ffffff");

    /**
     * Row type that decides how the items of this row appear.
     */
    private RowType rowType;

    private HomeController controller;
    /**
     * Filled only in the constructor, so later changes to the categories don't reach the adapter.
     */
    private List<Content> contents = new ArrayList<>();

    FlatCategoryAdapter(RowType rowType, List<Category> categories, HomeController controller) {
        this.rowType = rowType;
        // Keeps category order, then each category's own order; categories with 2 and 3 contents
        // give 5 cards, the first two from the first category.
        for (Category cat: categories){
            contents.addAll(cat.getContents());
        }
        this.controller = controller;
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    @Override
    public HomeContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CardView cardView = (CardView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.home_topic_item, parent, false);
        FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        cardView.setUseCompatPadding(false);
        // Base spacing unit in pixels; all margins below are multiples of it.
        int padding = parent.getResources().getDimensionPixelSize(R.dimen._1sdp);
        // Width of the whole display, not of the parent, so the card size doesn't depend on the
        // RecyclerView's width.
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;


        // Full squares get no card padding and only a right gap of two units between cards.
        if (rowType.getAppearanceType() == AppearanceType.FULLSQUARE) {
            cardView.setPadding(0, 0, 0, 0);
            cardParams.setMargins(0, 0, 2*padding, 0);

        } else if ((rowType.getAppearanceType() == AppearanceType.ROUNDEDSQUARE
                || rowType.getAppearanceType() == AppearanceType.ROUNDEDSQUAREWITHPADDING)) {

            // setClipToOutline exists only from API 21, so older devices skip clipping to the card
            // outline.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cardView.setClipToOutline(true);
            }

            if (rowType.getAppearanceType() == AppearanceType.ROUNDEDSQUARE) {
                // With a 3px unit, ROUNDEDSQUARE gets margins 9,6,9,6 and ROUNDEDSQUAREWITHPADDING
                // 9,30,9,30; other appearance types get no margins.
                cardParams.setMargins(3 * padding, 2 * padding, 3 * padding, 2 * padding);
            } else if (rowType.getAppearanceType() == AppearanceType.ROUNDEDSQUAREWITHPADDING) {
                cardParams.setMargins(3 * padding, 10 * padding, 3 * padding, 10 * padding);
            }
        }


        // Overrides WRAP_CONTENT; a 1080px wide display gives 540px cards, with margins added
        // outside that.
        cardParams.width = screenWidth / 2;
        cardView.setLayoutParams(cardParams);

        return new HomeContentViewHolder(cardView);
    }

    @Override
    public void onBindViewHolder(HomeContentViewHolder holder, int position) {
        Content content = contents.get(position);
        // A null entry skips binding, so the holder keeps whatever it showed before.
        if (content != null) {
            holder.setLockIcon(content);
        }
    }

    /**
     * Inner, not static, because it reads the adapter's rowType, colours and controller.
     */
    public class HomeContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.home_item_name) public TextView name;
        @BindView(R.id.home_item_image) AppCompatImageView background;
        @BindView(R.id.home_item_locked) AppCompatImageView locked;

        HomeContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Hidden here and again on every bind; nothing in this adapter makes it visible.
            locked.setVisibility(View.GONE);
            itemView.setPadding(0,0,0,0);
            // INVISIBLE keeps the title's space in the layout, unlike GONE; its text is still set
            // on bind.
            if (rowType.getAppearanceType() == AppearanceType.FULLSQUARE
                    || rowType.getAppearanceType() == AppearanceType.ROUNDEDSQUARE
                    || rowType.getAppearanceType() == AppearanceType.ROUNDEDSQUAREWITHPADDING) {
                name.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * Binds the whole card, not only the lock: hides the lock, sets the click listener, title
         * text and colours, and loads the thumbnail.
         */
        void setLockIcon(Content content) {
            locked.setVisibility(View.GONE);
            setOnClick(content);
            name.setText(content.getTitle());
            name.setTextColor(textColor);
            name.setBackgroundColor(bgColor);
            // Uses the download base URL directly, without the getThumbnail step used in
            // ContentAdapter, and skips Glide's memory cache.
            GlideRequest<Drawable> request = GlideApp.with(MainActivity.getInstance())
                    .load(Uri.parse("https://media.example/panel2/api/download/" + content.getThumbnailFile()))
                    .skipMemoryCache(true);
            if (rowType.getAppearanceType() == AppearanceType.ROUNDEDSQUARE
                    || rowType.getAppearanceType() == AppearanceType.ROUNDEDSQUAREWITHPADDING) {
                int oneSdp = itemView.getResources()
                        .getDimensionPixelSize(R.dimen._1sdp);
                // Crops first, then rounds, so the corners fall on the cropped image; with a 3px
                // unit the radius is 48px.
                request.apply(new RequestOptions()
                        .transforms( new CenterCrop(), new RoundedCorners(16 * oneSdp)))
                        .into(background);

            } else {
                // All other types get a plain centre crop with square corners.
                request.centerCrop()
                        .into(background);
            }
        }

        private void setOnClick(Content content) {
            // Replaced on each bind and captures that bind's content, so a recycled holder opens
            // the item it now shows.
            itemView.setOnClickListener(v -> {
                WatchPart watchPart = new WatchPart();
                watchPart.setText(content.getText());
                watchPart.setUrl("https://media.example/panel2/api/download/" + content.getVideoFile());
                if (content.getEnSubtitleFile() != null)
                    watchPart.setEnSubtitleUrl("https://media.example/panel2/api/download/" + content.getEnSubtitleFile());
                if (content.getFaSubtitleFile() != null)
                    watchPart.setFaSubtitleUrl("https://media.example/panel2/api/download/" + content.getFaSubtitleFile());
                ControllerPushManager.push(controller.getRouter(), new WatchPartController(watchPart));
            });
        }

    }
}

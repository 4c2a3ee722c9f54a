/*
 * Supplies the pages of a banner pager, one per quote. Each page is inflated fresh in
 * instantiateItem, filled from its quote, added to the container and returned as the page's key.
 * isViewFromObject then matches pages by identity, and destroyItem removes that same view.
 */
package app.solnefen.android.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.PagerAdapter;

import app.solnefen.android.GlideApp;
import app.solnefen.android.MainActivity;
import app.solnefen.android.R;
import app.solnefen.android.common.util.Util;
import app.solnefen.android.home.model.Quote;

import java.util.List;

public class HomeBannerPageAdapter extends PagerAdapter {
    private Context context;
    private List<Quote> quotes;

    public HomeBannerPageAdapter(Context context, List<Quote> quotes) {
        this.context = context;
        this.quotes = quotes;
    }

    @Override
    public int getCount() {
        // Throws if the adapter was given a null quote list.
        return quotes.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the page view itself, so plain identity is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the layout root's parent-dependent attributes are not
        // applied. The view is attached by hand with addView below.
        View itemView = mLayoutInflater.inflate(R.layout.home_banner, null);

        AppCompatImageView backgroundColor = itemView.findViewById(R.id.home_banner_background_color_iv);
        AppCompatImageView background = itemView.findViewById(R.id.home_banner_background_iv);
        AppCompatImageView icon = itemView.findViewById(R.id.home_banner_icon_iv);
        AppCompatTextView text = itemView.findViewById(R.id.home_banner_text_tv);

        Quote quote = quotes.get(position);

        // The image loads only when the quote has a URL and the main activity is alive. Otherwise
        // the background view keeps what the layout gives it.
        if (quote.getBackgroundImageUrl() != null) {
            if (MainActivity.getInstance() != null && !MainActivity.getInstance().isDestroyed()) {
                GlideApp.with(MainActivity.getInstance())
                        .load(Util.parseMayLocal(quote.getBackgroundImageUrl()))
                        .centerCrop()
                        .into(background);
            }
        }

        // Background and text colors are each optional; a null value leaves the layout's color.
        if (quote.getBackgroundColor() != null) {
            backgroundColor.setBackgroundColor(Util.parseColor(quote.getBackgroundColor()));
        }

        if (quote.getTextColor() != null) {
            text.setTextColor(Util.parseColor(quote.getTextColor()));
        }

        text.setText(quote.getText());

        // The pager expects instantiateItem to add the page to the container itself; returning it
        // alone would not show it.
        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the exact view that instantiateItem returned as this page's key.
        container.removeView((View) object);
    }
}

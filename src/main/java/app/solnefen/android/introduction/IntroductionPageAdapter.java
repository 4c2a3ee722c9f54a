/*
 * Backs a ViewPager with one page per string of the introduction_pages array. instantiateItem
 * inflates the page layout, sets its text, adds it to the container and returns the view itself as
 * the page key. That is why isViewFromObject compares by identity and destroyItem can cast the key
 * back to a View and remove it.
 */
package app.solnefen.android.introduction;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import app.solnefen.android.R;

/**
 * Pager of the intro pages, one page per text of the introduction_pages array, shown over the
 * background video.
 */
public class IntroductionPageAdapter extends PagerAdapter {
    private Context context;
    private String[] pages;

    public IntroductionPageAdapter(Context context) {
        this.context = context;
        // Read once here, so the count and texts stay fixed for the adapter's life; an empty array
        // yields a pager with no pages.
        this.pages = context.getResources().getStringArray(R.array.introduction_pages);
    }

    @Override
    public int getCount() {
        return pages.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = mLayoutInflater.inflate(R.layout.introduction_page, container, false);

        TextView text = itemView.findViewById(R.id.introduction_page_text_tv);
        text.setText(pages[position]);

        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}

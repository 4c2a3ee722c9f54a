/*
 * Supplies the word cards for the word-bank pager. Each page is a card inflated from
 * wordbankpart_item, showing a word's text and short meaning over either its background image or a
 * fixed colour. The object handed to the pager is the card view itself, which isViewFromObject and
 * destroyItem rely on. The word list is used as given, so its size is the page count.
 */
package app.solnefen.android.wordbankpart;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import app.solnefen.android.GlideApp;
import app.solnefen.android.MainActivity;
import app.solnefen.android.R;
import app.solnefen.android.common.util.Util;

import java.util.List;

public class WordBankViewPagerAdapter extends PagerAdapter {

    private List<Word> words;


    WordBankViewPagerAdapter(List<Word> words) {
        this.words = words;
    }

    @Override
    public int getCount() {
        return this.words.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by their own view, since instantiateItem returns the card it added.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        Word word = words.get(position);

        CardView view = (CardView) LayoutInflater.from(container.getContext())
                .inflate(R.layout.wordbankpart_item, null);

        AppCompatImageView imageView = view.findViewById(R.id.word_bank_item_background_iv);
        TextView frontTextView = view.findViewById(R.id.word_bank_part_word_tv);
        TextView backTextView = view.findViewById(R.id.word_bank_part_short_meaning_tv);
        frontTextView.setText(word.getText());
        backTextView.setText(word.getShortMeaning());

        // Glide loads the image only while the main activity exists and is not destroyed;
        // otherwise a card with an image URL gets no background at all.
        if (word.getBackgroundImageUrl() != null && !word.getBackgroundImageUrl().isEmpty()) {
            if (MainActivity.getInstance() != null && !MainActivity.getInstance().isDestroyed())
                GlideApp.with(MainActivity.getInstance()).load(Uri.parse(word.getBackgroundImageUrl())).into(imageView);
        } else {
            // Cards without an image cycle through five colours by position: position 7 gives 7 %
            // 5 = 2, the third colour.
            switch (position % 5) {
                case 0:
                    imageView.setBackgroundColor(Util.parseColor("#772196F3"));
                    break;
                case 1:
                    imageView.setBackgroundColor(Util.parseColor("#77673AB7"));
                    break;
                case 2:
                    imageView.setBackgroundColor(Util.parseColor("#77009688"));
                    break;
                case 3:
                    imageView.setBackgroundColor(Util.parseColor("#77607D8B"));
                    break;
                case 4:
                    imageView.setBackgroundColor(Util.parseColor("#77F44336"));
                    break;
            }
        }

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast holds because CardView is a FrameLayout subclass; the card removed is the one
        // instantiateItem added.
        container.removeView((FrameLayout) object);
    }
}

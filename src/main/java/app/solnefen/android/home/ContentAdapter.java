/*
 * Shows a list of Content items as thumbnail-and-title rows and routes a tap on the image either
 * to the pack purchase screen or to video playback. onCreateViewHolder inflates content_item for
 * each new holder, and onBindViewHolder fills it from the item at that position and attaches the
 * click handler. The item list and HomeController are kept by reference from construction. The
 * pack state is read from the session when the tap happens, not at bind time.
 */
package app.solnefen.android.home;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.solnefen.android.Application;
import app.solnefen.android.GlideApp;
import app.solnefen.android.MainActivity;
import app.solnefen.android.R;
import app.solnefen.android.common.http.model.PackState;
import app.solnefen.android.home.model.Content;
import app.solnefen.android.packstate.PackStateController;
import app.solnefen.android.utils.ControllerPushManager;
import app.solnefen.android.watchpart.WatchPart;
import app.solnefen.android.watchpart.WatchPartController;

import java.util.List;

public class ContentAdapter extends RecyclerView.Adapter<ContentAdapter.ViewHolder> {

    /**
     * Kept as passed in and read directly by getItemCount and binding, so changes to it need a
     * RecyclerView notify call to show.
     */
    private List<Content> items;
    private HomeController controller;

    public ContentAdapter(List<Content> items, HomeController controller) {
        this.items = items;
        this.controller = controller;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.content_item, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Content part = items.get(position);
        holder.text.setText(part.getTitle());
        // Clears the recycled image first so a thumbnail from a previous position isn't shown
        // while Glide loads the new one.
        holder.image.setImageBitmap(null);
        // The thumbnail file name is joined to the download base and passed through
        // HomeAdapter.getThumbnail; skipMemoryCache makes each bind skip Glide's memory cache.
        GlideApp.with(MainActivity.getInstance()).load(
                Uri.parse(HomeAdapter.getThumbnail("https://media.example/panel2/api/download/" + part.getThumbnailFile())))
                .centerCrop()
                .skipMemoryCache(true)
                .into(holder.image);

        holder.itemView.setTag(part);
        holder.image.setOnClickListener(v -> {
            // Any state other than bought, null included, opens PackStateController instead of
            // playback.
            if (Application.getInstance().getSession().getPackState() != PackState.bought) {
                //push packstatecontroller
                ControllerPushManager.push(controller.getRouter(), new PackStateController());
            }else{

                WatchPart watchPart = new WatchPart();
                watchPart.setText(part.getText());
                watchPart.setUrl("https://media.example/panel2/api/download/" + part.getVideoFile());
                // Subtitle URLs are set only for non-null file names, so WatchPart keeps its own
                // default otherwise.
                if (part.getEnSubtitleFile() != null)
                    watchPart.setEnSubtitleUrl("https://media.example/panel2/api/download/" + part.getEnSubtitleFile());
                if (part.getFaSubtitleFile() != null)
                    watchPart.setFaSubtitleUrl("https://media.example/panel2/api/download/" + part.getFaSubtitleFile());
                ControllerPushManager.push(controller.getRouter(), new WatchPartController(watchPart));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView text;

        public ViewHolder(View v) {
            super(v);
            image = v.findViewById(R.id.imageView);
            text = v.findViewById(R.id.textView);
        }
    }

}

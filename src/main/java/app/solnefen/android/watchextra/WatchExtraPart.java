/*
 * Holds the list of WatchExtra items that one watch-extra part shows, filled by Gson from the
 * part's content.
 */
package app.solnefen.android.watchextra;

import java.util.List;

public class WatchExtraPart {

    private List<WatchExtra> urls;

    public WatchExtraPart() {
    }

    public WatchExtraPart(List<WatchExtra> urls) {
        this.urls = urls;
    }

    public List<WatchExtra> getUrls() {
        return urls;
    }

    public void setUrls(List<WatchExtra> urls) {
        this.urls = urls;
    }
}

/*
 * Holds the list of break-time items that Gson fills from a part's content; each item gives one
 * video and its text.
 */
package app.solnefen.android.breaktime;

import java.util.List;

public class BreakTimePart {
    private List<BreakTime> urls;

    public BreakTimePart() {
    }

    public BreakTimePart(List<BreakTime> urls) {
        this.urls = urls;
    }

    public List<BreakTime> getUrls() {
        return urls;
    }

    public void setUrls(List<BreakTime> urls) {
        this.urls = urls;
    }
}

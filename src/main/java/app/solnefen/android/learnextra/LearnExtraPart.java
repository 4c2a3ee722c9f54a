/*
 * Ordered item list that Gson maps from part content. The controller steps through it by index and
 * sizes its checklist from it.
 */
package app.solnefen.android.learnextra;

import java.util.List;

public class LearnExtraPart {

    private List<LearnExtra> urls;

    public LearnExtraPart() {
    }

    public LearnExtraPart(List<LearnExtra> urls) {
        this.urls = urls;
    }

    public List<LearnExtra> getUrls() {
        return urls;
    }

    public void setUrls(List<LearnExtra> urls) {
        this.urls = urls;
    }
}

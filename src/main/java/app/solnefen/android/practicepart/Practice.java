package app.solnefen.android.practicepart;

import java.util.List;

/**
 * One fill-in-the-blank question, filled by Gson: an optional video with optional subtitle URLs,
 * the text with "@@@" for each blank and "\n" for a line break, and one correct word per blank in
 * order.
 */
public class Practice {
    private String url;
    /**
     * Either subtitle URL may be null, even when url is set.
     */
    private String faSubtitleUrl;
    private String enSubtitleUrl;
    /**
     * Example: "I @@@ a @@@." takes correctWords [have, cat]; the first word fills the first
     * blank.
     */
    private String text;
    private List<String> correctWords;

    public String getUrl() {
        return url;
    }

    public String getFaSubtitleUrl() {
        return faSubtitleUrl;
    }

    public String getEnSubtitleUrl() {
        return enSubtitleUrl;
    }

    public String getText() {
        return text;
    }

    public List<String> getCorrectWords() {
        return correctWords;
    }
}

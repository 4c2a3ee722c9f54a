package app.solnefen.android.breaktime;

/**
 * One break-time item, filled by Gson from the part content: a video URL with optional Persian and
 * English subtitle URLs, plus optional markdown text. Any field may be null when the JSON leaves
 * it out.
 */
public class BreakTime {
    /**
     * Gson fills these by field name, so renaming a field changes which JSON key it reads.
     */
    private String url;
    private String faSubtitleUrl;
    private String enSubtitleUrl;
    private String text;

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
}

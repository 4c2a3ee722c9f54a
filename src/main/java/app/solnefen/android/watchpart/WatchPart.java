package app.solnefen.android.watchpart;

/**
 * Content of one watch part: a video URL with optional Persian and English subtitle URLs, plus
 * optional markdown text. Filled by Gson from the part content, or built with the setters by the
 * home adapters for a standalone video; any field may be null.
 */
public class WatchPart {
    /**
     * Gson fills these by field name, so renaming a field leaves it null after parsing.
     */
    private String url;
    private String faSubtitleUrl;
    private String enSubtitleUrl;
    private String text;

    /**
     * Gson and the home adapters both create this with no arguments. The adapters then fill it
     * through the setters.
     */
    public WatchPart() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFaSubtitleUrl() {
        return faSubtitleUrl;
    }

    public void setFaSubtitleUrl(String faSubtitleUrl) {
        this.faSubtitleUrl = faSubtitleUrl;
    }

    public String getEnSubtitleUrl() {
        return enSubtitleUrl;
    }

    public void setEnSubtitleUrl(String enSubtitleUrl) {
        this.enSubtitleUrl = enSubtitleUrl;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}

/*
 * Plain data for one item of a learn-extra part, filled by Gson from part content. The controller
 * reads url, text and the two subtitle URLs to set up the player and the description, and it never
 * reads bucketName.
 */
package app.solnefen.android.learnextra;

public class LearnExtra {
    private String url;
    private String bucketName;
    /**
     * Markdown shown under the video. When it is null or empty, the description view stays blank.
     */
    private String text;
    /**
     * Passed with enSubtitleUrl into SimpleMedia. Either may be null when the content leaves it
     * out.
     */
    private String faSubtitleUrl;
    private String enSubtitleUrl;

    public LearnExtra(String url) {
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}

/*
 * Holds the content of one learning part: a video URL, subtitle URLs in two languages, a script
 * URL and a markdown text, all nullable strings filled in through setters or by Gson. Equality and
 * the hash both cover all five fields. Two parts with the same content are therefore equal and
 * hash alike, and the controller relies on this when it names the downloaded script file after the
 * hash.
 */
package app.solnefen.android.learn;

public class LearnPart {
    private String faSubtitleUrl;
    private String enSubtitleUrl;
    private String scriptUrl;
    private String videoUrl;
    private String text;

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

    public String getScriptUrl() {
        return scriptUrl;
    }

    public void setScriptUrl(String scriptUrl) {
        this.scriptUrl = scriptUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LearnPart learnPart = (LearnPart) o;

        // Each field is compared null-safely: two nulls match, and a null never matches a non-null
        // value.
        if (videoUrl != null ? !videoUrl.equals(learnPart.videoUrl) : learnPart.videoUrl != null)
            return false;
        if (scriptUrl != null ? !scriptUrl.equals(learnPart.scriptUrl) : learnPart.scriptUrl != null)
            return false;
        if (text != null ? !text.equals(learnPart.text) : learnPart.text != null) return false;
        if (faSubtitleUrl != null ? !faSubtitleUrl.equals(learnPart.faSubtitleUrl) : learnPart.faSubtitleUrl != null)
            return false;
        return enSubtitleUrl != null ? enSubtitleUrl.equals(learnPart.enSubtitleUrl) : learnPart.enSubtitleUrl == null;
    }

    @Override
    public int hashCode() {
        // Null fields count as 0 and each step multiplies by 31. With only videoUrl set to "a"
        // (hash 97), the result is 97 * 31^4 = 89581537. Larger values wrap on int overflow.
        int result = videoUrl != null ? videoUrl.hashCode() : 0;
        result = 31 * result + (scriptUrl != null ? scriptUrl.hashCode() : 0);
        result = 31 * result + (text != null ? text.hashCode() : 0);
        result = 31 * result + (faSubtitleUrl != null ? faSubtitleUrl.hashCode() : 0);
        result = 31 * result + (enSubtitleUrl != null ? enSubtitleUrl.hashCode() : 0);
        return result;
    }
}

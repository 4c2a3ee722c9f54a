/*
 * Plain data holder for one word-bank entry. It stores the word text with a short and a dictionary
 * meaning, where its voice clip and background image are found, the clip length, a sort order and
 * a loaded flag. It has no logic: each getter returns the field as stored and each setter
 * overwrites it without checks, so null strings pass straight through.
 */
package app.solnefen.android.wordbankpart;

public class Word {
    /**
     * Starts false; only setLoaded changes it.
     */
    private boolean isLoaded;
    /**
     * A primitive, so an entry never given an order reads 0 rather than null.
     */
    private int order;
    private String text;
    private String shortMeaning;
    private String dictionaryMeaning;
    /**
     * Each URL is paired with a bucket name field. Both are stored as given, and nothing here
     * builds one from the other.
     */
    private String voiceUrl;
    private String voiceBucketName;
    /**
     * Boxed, so unlike order it can be null when no length was set.
     */
    private Long voiceLength;
    private String backgroundImageUrl;
    private String backgroundImageBucketName;

    public boolean isLoaded() {
        return isLoaded;
    }

    public void setLoaded(boolean loaded) {
        isLoaded = loaded;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getShortMeaning() {
        return shortMeaning;
    }

    public void setShortMeaning(String shortMeaning) {
        this.shortMeaning = shortMeaning;
    }

    public String getDictionaryMeaning() {
        return dictionaryMeaning;
    }

    public void setDictionaryMeaning(String dictionaryMeaning) {
        this.dictionaryMeaning = dictionaryMeaning;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public String getVoiceBucketName() {
        return voiceBucketName;
    }

    public void setVoiceBucketName(String voiceBucketName) {
        this.voiceBucketName = voiceBucketName;
    }

    public Long getVoiceLength() {
        return voiceLength;
    }

    public void setVoiceLength(Long voiceLength) {
        this.voiceLength = voiceLength;
    }

    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

    public void setBackgroundImageUrl(String backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
    }

    public String getBackgroundImageBucketName() {
        return backgroundImageBucketName;
    }

    public void setBackgroundImageBucketName(String backgroundImageBucketName) {
        this.backgroundImageBucketName = backgroundImageBucketName;
    }
}

/*
 * Holds one line of a speak-part dialog: the speaker's name, avatar and bucket, a left flag, the
 * text, and the location, bucket and length of its voice recording.
 */
package app.solnefen.android.speakpart;

public class Dialog {

    /**
     * Primitive, so it reads 0 when never set, while every other field here is boxed and reads
     * null.
     */
    private int order;
    private Boolean isLeft;
    private String characterName;
    private String characterAvatarUrl;
    private String characterBucketName;
    private String text;
    private String voiceUrl;
    private String voiceBucketName;
    /**
     * Boxed, so a missing length stays null; a caller unboxing it to long must check for null
     * first.
     */
    private Long voiceLength;

    public Long getVoiceLength() {
        return voiceLength;
    }

    public void setVoiceLength(Long voiceLength) {
        this.voiceLength = voiceLength;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    /**
     * This accessor pair drops the "is" prefix and returns the boxed value, which can be null as
     * well as true or false.
     */
    public Boolean getLeft() {
        return isLeft;
    }

    public void setLeft(Boolean left) {
        isLeft = left;
    }

    public String getCharacterName() {
        return characterName;
    }

    public void setCharacterName(String characterName) {
        this.characterName = characterName;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public String getCharacterAvatarUrl() {
        return characterAvatarUrl;
    }

    public void setCharacterAvatarUrl(String characterAvatarUrl) {
        this.characterAvatarUrl = characterAvatarUrl;
    }

    public String getCharacterBucketName() {
        return characterBucketName;
    }

    public void setCharacterBucketName(String characterBucketName) {
        this.characterBucketName = characterBucketName;
    }

    public String getVoiceBucketName() {
        return voiceBucketName;
    }

    public void setVoiceBucketName(String voiceBucketName) {
        this.voiceBucketName = voiceBucketName;
    }
}

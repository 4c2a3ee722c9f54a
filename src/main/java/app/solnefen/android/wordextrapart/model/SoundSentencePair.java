/*
 * Mutable bean for one sound practice item: the sound's bucket name and URL, the sentence to
 * match, and a voiceLength. Its position in the parent list is its only identity, since
 * updateUrls(List) matches by index.
 */
package app.solnefen.android.wordextrapart.model;

public class SoundSentencePair {
    private String soundBucketName;

    private String soundUrl;
    private String sentence;
    /**
     * Boxed, so it stays null until set; the practice class never reads it.
     */
    private Long voiceLength;

    public String getSoundBucketName() {
        return soundBucketName;
    }

    public void setSoundBucketName(String soundBucketName) {
        this.soundBucketName = soundBucketName;
    }

    public String getSoundUrl() {
        return soundUrl;
    }

    public void setSoundUrl(String soundUrl) {
        this.soundUrl = soundUrl;
    }

    public String getSentence() {
        return sentence;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public Long getVoiceLength() {
        return voiceLength;
    }

    public void setVoiceLength(Long voiceLength) {
        this.voiceLength = voiceLength;
    }
}

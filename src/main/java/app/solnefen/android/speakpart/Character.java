package app.solnefen.android.speakpart;

/**
 * Holds one character that can be picked in the speak part: its name, avatar location and bucket
 * name, plus an order that SpeakPartChooseCharacterAdapter overwrites with the row position.
 */
public class Character {

    /**
     * Null until set; the chooser list sets it to the 0-based index of the row when that row is
     * bound.
     */
    private Integer order;
    private String characterName;
    private String characterAvatarUrl;
    private String characterBucketName;

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public String getCharacterName() {
        return characterName;
    }

    public void setCharacterName(String characterName) {
        this.characterName = characterName;
    }

    public String getCharacterBucketName() {
        return characterBucketName;
    }

    public void setCharacterBucketName(String characterBucketName) {
        this.characterBucketName = characterBucketName;
    }

    public String getCharacterAvatarUrl() {
        return characterAvatarUrl;
    }

    public void setCharacterAvatarUrl(String characterAvatarUrl) {
        this.characterAvatarUrl = characterAvatarUrl;
    }
}

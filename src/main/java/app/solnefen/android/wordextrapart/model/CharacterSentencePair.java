/*
 * Mutable bean for one practice item: a character's bucket name, its URL and the sentence to
 * match. The practice class reads all three in list order and overwrites characterUrl by position
 * through updateUrls(List).
 */
package app.solnefen.android.wordextrapart.model;

public class CharacterSentencePair {
    private String characterBucketName;

    private String characterUrl;
    private String sentence;

    public String getCharacterBucketName() {
        return characterBucketName;
    }

    public void setCharacterBucketName(String characterBucketName) {
        this.characterBucketName = characterBucketName;
    }

    public String getCharacterUrl() {
        return characterUrl;
    }

    public void setCharacterUrl(String characterUrl) {
        this.characterUrl = characterUrl;
    }

    public String getSentence() {
        return sentence;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }
}

/*
 * Holds one answer pairing as a boxed character index and sentence index, which
 * MatchCharacterWithSentencePractice.answers() passes, in that order, to Answer.
 */
package app.solnefen.android.wordextrapart.model;

public class CharacterPairAnswer {
    private Integer characterIndex;
    private Integer sentenceIndex;

    public Integer getCharacterIndex() {
        return characterIndex;
    }

    public void setCharacterIndex(Integer characterIndex) {
        this.characterIndex = characterIndex;
    }

    public Integer getSentenceIndex() {
        return sentenceIndex;
    }

    public void setSentenceIndex(Integer sentenceIndex) {
        this.sentenceIndex = sentenceIndex;
    }
}

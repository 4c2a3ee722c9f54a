/*
 * Holds one answer pairing as a boxed sound index and sentence index, which
 * MatchSoundWithSentencePractice.answers() passes, in that order, to Answer.
 */
package app.solnefen.android.wordextrapart.model;

public class SoundPairAnswer {
    private Integer soundIndex;
    private Integer sentenceIndex;

    public Integer getSoundIndex() {
        return soundIndex;
    }

    public void setSoundIndex(Integer soundIndex) {
        this.soundIndex = soundIndex;
    }

    public Integer getSentenceIndex() {
        return sentenceIndex;
    }

    public void setSentenceIndex(Integer sentenceIndex) {
        this.sentenceIndex = sentenceIndex;
    }
}

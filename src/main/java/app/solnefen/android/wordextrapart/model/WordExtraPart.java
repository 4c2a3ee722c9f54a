package app.solnefen.android.wordextrapart.model;

import java.util.List;

/**
 * Gson model for a word-extra part: one WordInfo per question, in order. wordInfos stays null if
 * the JSON has no such field.
 */
public class WordExtraPart {
    /**
     * Only Gson fills this, and the JSON key must be exactly wordInfos.
     */
    private List<WordInfo> wordInfos;

    public List<WordInfo> getWordInfos() {
        return wordInfos;
    }
}

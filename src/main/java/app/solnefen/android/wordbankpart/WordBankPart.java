package app.solnefen.android.wordbankpart;

import java.util.List;

/**
 * Gson model for a word bank part: its word cards in pager order. words stays null if the JSON
 * has no such field.
 */
public class WordBankPart {
    /**
     * Only Gson fills this, and the JSON key must be exactly words.
     */
    private List<Word> words;

    public List<Word> getWords() {
        return words;
    }
}

package app.solnefen.android.speakpart;

import java.util.List;

/**
 * Gson model for a speak part: the characters the user can pick from and the dialog lines in
 * order. Either list stays null if the JSON has no such field.
 */
public class SpeakPart {
    /**
     * There are no setters, so only Gson fills these, by field name.
     */
    private List<Character> characters;
    private List<Dialog> dialogs;

    public List<Character> getCharacters() {
        return characters;
    }

    public List<Dialog> getDialogs() {
        return dialogs;
    }
}

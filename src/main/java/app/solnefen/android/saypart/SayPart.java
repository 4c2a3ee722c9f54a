package app.solnefen.android.saypart;

import java.util.List;

/**
 * Gson model for a say part: the sentences to listen to and repeat, shown one at a time in list
 * order. sentences stays null if the JSON has no such field.
 */
public class SayPart {
    /**
     * The type allows an empty list, but the controller cannot show one and reports an error
     * instead.
     */
    private List<Sentence> sentences;

    public List<Sentence> getSentences() {
        return sentences;
    }
}

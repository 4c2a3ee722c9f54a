package app.solnefen.android.listen;

import java.util.List;

/**
 * One listen question, filled by Gson: the audio to play, the word tiles to drag, and the answer
 * sentence, which is the words in their right order joined by single spaces.
 */
public class Listen {
    private String voiceUrl;
    private List<String> words;
    /**
     * Example: words [is, this, it] go with the answer "this is it".
     */
    private String answer;

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public List<String> getWords() {
        return words;
    }

    public String getAnswer() {
        return answer;
    }
}

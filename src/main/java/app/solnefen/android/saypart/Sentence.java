package app.solnefen.android.saypart;

/**
 * One sentence of a say part, filled by Gson: its text, the voice reading it, and that voice's
 * length in milliseconds, which caps the learner's recording and times the comparison.
 */
public class Sentence {
    /**
     * Null when the JSON omits it. setText(null) then shows an empty line.
     */
    private String text;
    /**
     * Null or empty means there is no voice. Play then does nothing, and compare plays only the
     * learner's recording.
     */
    private String voiceUrl;
    /**
     * A boxed Long, so it stays null when the JSON omits it; comparing needs it whenever there is
     * a voice.
     */
    private Long voiceLength;

    public String getText() {
        return text;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public Long getVoiceLength() {
        return voiceLength;
    }
}

package app.solnefen.android.practicepart;

import java.util.List;

/**
 * Gson model for a practice part: its questions, shown one at a time in list order. practices
 * stays null if the JSON has no such field.
 */
public class PracticePart {
    /**
     * Callers must null-check before iterating.
     */
    private List<Practice> practices;

    public List<Practice> getPractices() {
        return practices;
    }
}

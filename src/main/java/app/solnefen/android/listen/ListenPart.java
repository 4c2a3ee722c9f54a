package app.solnefen.android.listen;

import java.util.List;

/**
 * Gson model for a listen part: its questions, shown one at a time in list order. listens stays
 * null if the JSON has no such field.
 */
public class ListenPart {
    /**
     * Callers must null-check before iterating.
     */
    private List<Listen> listens;

    public List<Listen> getListens() {
        return listens;
    }
}

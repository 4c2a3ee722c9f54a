package app.solnefen.android.home.model;

import java.util.List;

/**
 * The public video categories and the row types that say how each home row is titled and laid
 * out.
 */
public class PublicContents {
    private List<Category> categories;
    /**
     * Either list is null if never filled; nothing here defaults it to an empty list, so callers
     * must check.
     */
    private List<RowType> rowTypes;

    public List<Category> getCategories() {
        return categories;
    }

    public List<RowType> getRowTypes() {
        return rowTypes;
    }
}

package app.solnefen.android.home.model;

import java.util.List;

/**
 * A named group of public videos; type picks the home row it is shown in.
 */
public class Category {
    /**
     * There are no setters, so code outside this class can read these fields but never assign
     * them.
     */
    private Long id;
    private String title;
    private ContentType type;
    private List<Content> contents;

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public ContentType getType() {
        return type;
    }

    public List<Content> getContents() {
        return contents;
    }
}

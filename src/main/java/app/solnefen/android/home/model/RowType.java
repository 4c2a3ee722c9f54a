package app.solnefen.android.home.model;

/**
 * Title, title colour and layout of one row of public categories on the home page.
 */
public class RowType {
    private Integer id;
    private String title;
    private String color;
    /**
     * Left null when never set; this class gives no default layout.
     */
    private AppearanceType appearanceType;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getColor() {
        return color;
    }

    public AppearanceType getAppearanceType() {
        return appearanceType;
    }
}

package app.solnefen.android.home.model;

/**
 * The product a gift code gave the user; price is in Rials.
 */
public class Product {
    private String name;
    private Long price;
    /**
     * Boxed, so it stays null when the price was never set, rather than reading as 0.
     */
    private String url;

    public String getName() {
        return name;
    }

    public Long getPrice() {
        return price;
    }

    public String getUrl() {
        return url;
    }
}

package app.solnefen.android.packstate;

/**
 * One pack offered for sale; buyExpirationEpoch is in milliseconds and null while the pack is not
 * bought.
 */
public class PackInfo {
    private Integer id;
    private String title;
    private String description;
    /**
     * Primitive, so an unset amount reads as 0. The setter lets callers overwrite the value that
     * came with the pack.
     */
    private int amount;
    private boolean bought;
    /**
     * Milliseconds, so compare it with System.currentTimeMillis(). A seconds-based clock would
     * misread it by a factor of 1000.
     */
    private Long buyExpirationEpoch;
    private String purchaseURL;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public boolean isBought() {
        return bought;
    }

    public Long getBuyExpirationEpoch() {
        return buyExpirationEpoch;
    }

    public String getPurchaseURL() {
        return purchaseURL;
    }
}

package app.solnefen.android.purchase;

/**
 * Purchase status of one item; the payment URL comes only from the server and stays null for a
 * locally built status.
 */
public class AuthorityStatus {
    private boolean purchased;
    /**
     * No setter or constructor sets this, so only deserialisation fills it.
     */
    private String paymentUrl;

    public AuthorityStatus() {
    }

    /**
     * Leaves paymentUrl null.
     */
    public AuthorityStatus(boolean purchased) {
        this.purchased = purchased;
    }

    public boolean isPurchased() {
        return purchased;
    }

    public String getPaymentUrl() {
        return paymentUrl;
    }
}

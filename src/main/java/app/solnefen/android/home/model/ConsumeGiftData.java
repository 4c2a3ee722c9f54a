/*
 * Holds a gift's consume time in epoch form together with the product it relates to; both fields
 * are boxed and may stay null until set.
 */
package app.solnefen.android.home.model;

public class ConsumeGiftData {
    private Long consumeEpoch;
    private Product product;

    public Long getConsumeEpoch() {
        return consumeEpoch;
    }

    public void setConsumeEpoch(Long consumeEpoch) {
        this.consumeEpoch = consumeEpoch;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }
}

package app.solnefen.android.purchase;

/**
 * What a PurchaseItem stands for: one topic, a whole course, or the full (gold) pack.
 */
public enum ProductType {
    /**
     * Renaming a constant changes its name(), and with it any text form that is stored or sent.
     */
    TOPIC,
    COURSE,
    FULL_PACK
}

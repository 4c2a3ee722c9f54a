/*
 * Billing callbacks a purchase screen receives: the ownership check result and the purchase
 * result.
 */
package app.solnefen.android.purchase;

public interface IPurchaseController {
    void checkPurchaseBazaarResponse(PurchaseItem purchaseItem, boolean Success, boolean StartToBuy);

    void purchaseBazaarResponse(PurchaseItem purchaseItem, boolean Success);
}

/*
 * Callbacks through which the home screen receives a topic or purchase item.
 */
package app.solnefen.android.home.model;

import app.solnefen.android.purchase.PurchaseItem;

public interface HomeControllerListener {
    void onGetTopic(Topic topic);
    void onGetPurchaseItem(PurchaseItem purchaseItem);
}

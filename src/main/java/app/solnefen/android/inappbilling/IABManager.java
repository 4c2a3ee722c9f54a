/*
 * Exposes the in-app billing calls a screen makes: start, purchase, purchase check,
 * activity-result handling and dispose. Every body here is empty, and handleResult returns true
 * for any request code, result code and intent.
 */
package app.solnefen.android.inappbilling;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.solnefen.android.purchase.IPurchaseController;
import app.solnefen.android.purchase.PurchaseItem;

public class IABManager {
    public IABManager(Context context) {
    }

    public void start() {
    }

    public void purchase(Activity activity, IPurchaseController purchaseController, PurchaseItem purchaseItem) {
    }

    public void checkPurchase(IPurchaseController purchaseController, PurchaseItem purchaseItem, boolean isOnRestore) {
    }

    public boolean handleResult(int requestCode, int resultCode, Intent data) {
        return true;
    }

    public void dispose() {
    }
}

/*
 * Handles the end of a purchase flow started by launchPurchase. When the helper still exists and
 * the result is not a failure, it checks the purchase through verifyPayload and then consumes the
 * item, which leads on to ConsumeListener and the server notification.
 */
package com.billing;

import android.util.Log;

import com.belritia.teenpatti.SG;
import com.util.IabAsyncInProgressException;
import com.util.IabResult;
import com.util.OnIabPurchaseFinishedListener;
import com.util.Purchase;

class PurchaseListener implements OnIabPurchaseFinishedListener {
    final GooglePayManager manager;

    PurchaseListener(GooglePayManager googlePayManager) {
        this.manager = googlePayManager;
    }

    @Override
    public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
        if (SG.debugEnabled) {
            Log.i("googleplay", "Purchase finished: " + result + ", purchase: " + purchase);
        }
        if (this.manager.billingHelper != null && !result.isFailure()) {
            if (this.manager.verifyPayload(purchase)) {
                if (SG.debugEnabled) {
                    Log.i("googleplay", "Success purchasing: " + purchase.getSku());
                }
                // Consuming right away lets the item be bought again. If another async operation
                // blocks the consume, the item stays owned until a later inventory query consumes
                // it.
                try {
                    this.manager.billingHelper.consumeAsync(purchase, this.manager.consumeListener);
                } catch (IabAsyncInProgressException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}

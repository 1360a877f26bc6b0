/*
 * Receives the billing helper's consume result and, once a purchase has been consumed successfully
 * while the helper still exists, hands it to the manager so the server is told about it.
 */
package com.billing;

import android.util.Log;

import com.belritia.teenpatti.SG;
import com.util.IabResult;
import com.util.OnConsumeFinishedListener;
import com.util.Purchase;

class ConsumeListener implements OnConsumeFinishedListener {
    final GooglePayManager manager;

    ConsumeListener(GooglePayManager googlePayManager) {
        this.manager = googlePayManager;
    }

    @Override
    public void onConsumeFinished(Purchase purchase, IabResult result) {
        if (SG.debugEnabled) {
            Log.d("googleplay", "Consumption finished. Purchase: " + purchase + ", result: " + result);
        }
        // Only a successful consume is reported. A failed one is dropped here, so the item stays
        // owned and a later inventory query in QueryListener tries to consume it again.
        if (this.manager.billingHelper != null && result.isSuccess()) {
            if (SG.debugEnabled) {
                Log.d("googleplay", "Consumption successful. Provisioning: " + purchase.getSku());
                Log.d("googleplay", "ID is : " + purchase.getSku() + ", token is " + purchase.getToken() + ", payload is: " + purchase.getDeveloperPayload());
            }
            this.manager.sendNotify(purchase);
        }
    }
}

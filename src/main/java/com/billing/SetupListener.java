/*
 * Finishes the billing setup started by setupBilling. On success it marks billing ready, starts
 * the first inventory query and registers a receiver, so later purchase updates trigger new
 * queries. On failure it marks billing not ready.
 */
package com.billing;

import android.content.IntentFilter;
import android.util.Log;

import com.belritia.teenpatti.SG;
import com.util.IabAsyncInProgressException;
import com.util.IabBroadcastReceiver;
import com.util.IabResult;
import com.util.OnIabSetupFinishedListener;

class SetupListener implements OnIabSetupFinishedListener {
    final GooglePayManager manager;

    SetupListener(GooglePayManager googlePayManager) {
        this.manager = googlePayManager;
    }

    @Override
    public void onIabSetupFinished(IabResult result) {
        if (result.isSuccess()) {
            if (this.manager.billingHelper != null) {
                try {
                    // billingReady is set before the query, so it stays true even if the query
                    // throws because another async call is running.
                    this.manager.billingReady = true;
                    this.manager.billingHelper.queryInventoryAsync(this.manager.inventoryListener);
                } catch (IabAsyncInProgressException e) {
                    if (SG.debugEnabled) {
                        Log.d("googleplay", "Error querying inventory. Another async operation in progress.");
                    }
                }
                // The receiver is stored on the manager and registered even when the first query
                // could not start, so a later broadcast can still trigger one.
                this.manager.receiver = new IabBroadcastReceiver(this.manager.broadcastListener);
                IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                SG.instance.registerReceiver(this.manager.receiver, filter);
            }
            // A successful setup with a null helper returns without touching billingReady.
            return;
        }
        this.manager.billingReady = false;
    }
}

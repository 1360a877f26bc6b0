/*
 * Reacts to the purchases-updated broadcast that SetupListener registers by starting a fresh
 * inventory query, whose result QueryListener uses to consume owned items.
 */
package com.billing;

import android.util.Log;

import com.belritia.teenpatti.SG;
import com.util.IabAsyncInProgressException;
import com.util.IabBroadcastListener;

class InventoryRefresher implements IabBroadcastListener {
    final GooglePayManager manager;

    InventoryRefresher(GooglePayManager googlePayManager) {
        this.manager = googlePayManager;
    }

    @Override
    public void receivedBroadcast() {
        if (SG.debugEnabled) {
            Log.d("googleplay", "Received broadcast notification. Querying inventory.");
        }
        // If another async helper call is running, the query is skipped and only logged; it is not
        // retried here.
        try {
            this.manager.billingHelper.queryInventoryAsync(this.manager.inventoryListener);
        } catch (IabAsyncInProgressException e) {
            if (SG.debugEnabled) {
                Log.d("googleplay", "Error querying inventory. Another async operation in progress.");
            }
        }
    }
}

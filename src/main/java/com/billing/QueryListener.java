/*
 * Consumes any purchases still owned after an inventory query, so items bought earlier but never
 * consumed are reported through ConsumeListener. It runs after setup and after each
 * purchases-updated broadcast.
 */
package com.billing;

import android.util.Log;

import com.belritia.teenpatti.SG;
import com.util.IabAsyncInProgressException;
import com.util.IabResult;
import com.util.Inventory;
import com.util.Purchase;
import com.util.QueryInventoryFinishedListener;

class QueryListener implements QueryInventoryFinishedListener {
    final GooglePayManager manager;

    QueryListener(GooglePayManager googlePayManager) {
        this.manager = googlePayManager;
    }

    @Override
    public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
        if (SG.debugEnabled) {
            Log.i("googleplay", "Query inventory finished.");
        }
        if (this.manager.billingHelper != null && !result.isFailure()) {
            if (SG.debugEnabled) {
                Log.i("googleplay", "Query inventory was successful.");
            }
            // Only these six product ids are checked; an owned purchase of any other id is left
            // untouched.
            String[] skus = new String[]{"jifeidian1", "jifeidian2", "jifeidian3", "jifeidian4", "jifeidian5", "jifeidian6"};
            for (String sku : skus) {
                Purchase purchase = inventory.getPurchase(sku);
                if (purchase != null) {
                    if (SG.debugEnabled) {
                        Log.i("googleplay", "We have unused key. add it:" + purchase.getSku());
                    }
                    // One loop may try several consumeAsync calls. While one is still running the
                    // next throws and is logged, and that purchase waits for the next query.
                    try {
                        this.manager.billingHelper.consumeAsync(purchase, this.manager.consumeListener);
                    } catch (IabAsyncInProgressException e) {
                        if (SG.debugEnabled) {
                            Log.i("googleplay", "Error consuming gas. Another async operation in progress.");
                        }
                    }
                }
            }
        }
    }
}

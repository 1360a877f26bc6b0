// Stand-in for the Google Play in-app billing helper (a billing service that cannot be had here):
// the helper. Setup succeeds; the purchase flow starts the store's purchase for result, and the
// answer, through the activity's onActivityResult, is paid only when PlayStore says so.
package com.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class IabHelper {
    private int requestCode;
    private String sku;
    private String payload;
    private OnIabPurchaseFinishedListener purchaseListener;

    /**
     * The key is ignored, so no purchase signature is ever checked, while the billing helper
     * verifies each purchase against it.
     */
    public IabHelper(Context context, String base64PublicKey) {
    }

    /**
     * Does nothing here, while the helper logs its steps when this is enabled.
     */
    public void enableDebugLogging(boolean enable) {
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        listener.onIabSetupFinished(new IabResult(0, "Setup successful."));
    }

    public void queryInventoryAsync(QueryInventoryFinishedListener listener) throws IabAsyncInProgressException {
        // Answers on the caller's thread before returning, while the helper queries on a
        // background thread and answers later.
        listener.onQueryInventoryFinished(new IabResult(0, "Inventory refresh successful."), PlayStore.inventory());
    }

    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) throws IabAsyncInProgressException {
        boolean consumed = PlayStore.consume(purchase);
        listener.onConsumeFinished(purchase, consumed ? new IabResult(0, "Successful consume of sku " + purchase.getSku())
                : new IabResult(8, "Item not owned: " + purchase.getSku()));
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode, OnIabPurchaseFinishedListener listener,
            String extraData) throws IabAsyncInProgressException {
        if (purchaseListener != null) {
            throw new IabAsyncInProgressException("A purchase of " + this.sku + " is in progress.");
        }
        this.requestCode = requestCode;
        this.sku = sku;
        this.payload = extraData;
        this.purchaseListener = listener;
        Intent intent = new Intent("com.android.vending.billing.PURCHASE");
        intent.putExtra("sku", sku);
        intent.putExtra("payload", extraData);
        activity.startActivityForResult(intent, requestCode);
    }

    /** False for a result that is not the purchase flow's. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (purchaseListener == null || requestCode != this.requestCode) {
            return false;
        }
        OnIabPurchaseFinishedListener listener = purchaseListener;
        purchaseListener = null;
        if (resultCode == Activity.RESULT_OK && PlayStore.isPaid()) {
            listener.onIabPurchaseFinished(new IabResult(0, "Success"), PlayStore.own(sku, payload));
        } else {
            listener.onIabPurchaseFinished(new IabResult(1, "Purchase not paid"), null);
        }
        return true;
    }
}

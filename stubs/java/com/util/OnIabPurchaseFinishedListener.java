// Stand-in for the Google Play in-app billing helper (a billing service that cannot be had here):
// told when onIabPurchaseFinished is done.
package com.util;

public interface OnIabPurchaseFinishedListener {
    void onIabPurchaseFinished(IabResult result, Purchase purchase);
}

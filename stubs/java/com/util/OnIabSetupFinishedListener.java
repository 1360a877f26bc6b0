// Stand-in for the Google Play in-app billing helper (a billing service that cannot be had here):
// told when onIabSetupFinished is done.
package com.util;

public interface OnIabSetupFinishedListener {
    void onIabSetupFinished(IabResult result);
}

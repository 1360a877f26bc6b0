// Stand-in for the Google Play in-app billing helper (a billing service that cannot be had here):
// told when onConsumeFinished is done.
package com.util;

public interface OnConsumeFinishedListener {
    void onConsumeFinished(Purchase purchase, IabResult result);
}

// Stand-in for the Google Play in-app billing helper (a billing service that cannot be had here):
// told when onQueryInventoryFinished is done.
package com.util;

public interface QueryInventoryFinishedListener {
    void onQueryInventoryFinished(IabResult result, Inventory inventory);
}

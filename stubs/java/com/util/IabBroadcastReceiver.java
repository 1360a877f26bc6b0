// Stand-in for the Google Play in-app billing helper (a billing service that cannot be had here):
// receives PURCHASES_UPDATED and tells its listener.
package com.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class IabBroadcastReceiver extends BroadcastReceiver {
    private final IabBroadcastListener listener;

    public IabBroadcastReceiver(IabBroadcastListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null listener throws here, while the helper's receiver skips it.
        listener.receivedBroadcast();
    }
}

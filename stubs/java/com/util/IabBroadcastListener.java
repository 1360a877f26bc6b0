// Stand-in for the Google Play in-app billing helper (a billing service that cannot be had here):
// told when Google Play says that purchases changed.
package com.util;

public interface IabBroadcastListener {
    void receivedBroadcast();
}

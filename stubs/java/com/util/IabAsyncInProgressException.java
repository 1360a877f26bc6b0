// Stand-in for the Google Play in-app billing helper (a billing service that cannot be had here):
// thrown while another billing operation runs.
package com.util;

public class IabAsyncInProgressException extends Exception {
    public IabAsyncInProgressException(String message) {
        super(message);
    }
}

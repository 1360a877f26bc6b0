package com.billing.googleplay.callback;

/**
 * Handed to GooglePayManager.payWithCallback, which keeps it.
 */
public interface PayCallback {
}

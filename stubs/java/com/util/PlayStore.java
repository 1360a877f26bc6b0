// Stand-in for the Google Play in-app billing helper (a billing service that cannot be had here):
// the Google Play side. It answers unpaid: only a test's own call to setPaid makes a purchase
// flow pay, and only a test's own call to own leaves an unconsumed purchase in the inventory.
package com.util;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PlayStore {
    private static boolean paid;
    static final Map<String, Purchase> owned = new HashMap<>();

    public static synchronized void setPaid(boolean value) {
        paid = value;
    }

    static synchronized boolean isPaid() {
        return paid;
    }

    /** Owns an unconsumed purchase of sku with that payload; it is returned. */
    public static synchronized Purchase own(String sku, String payload) {
        Purchase purchase = new Purchase(sku, UUID.randomUUID().toString(), payload);
        owned.put(sku, purchase);
        return purchase;
    }

    /** True when the purchase was owned; it no longer is. */
    static synchronized boolean consume(Purchase purchase) {
        return owned.remove(purchase.getSku(), purchase);
    }

    static synchronized Inventory inventory() {
        return new Inventory(new HashMap<>(owned));
    }

    /** Forgets every purchase and answers unpaid again. */
    public static synchronized void reset() {
        paid = false;
        owned.clear();
    }
}

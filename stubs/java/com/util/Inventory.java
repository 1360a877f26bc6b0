// Stand-in for the Google Play in-app billing helper (a billing service that cannot be had here):
// the purchases owned and not consumed, by SKU.
package com.util;

import java.util.Map;

public class Inventory {
    private final Map<String, Purchase> purchases;

    Inventory(Map<String, Purchase> purchases) {
        this.purchases = purchases;
    }

    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }
}

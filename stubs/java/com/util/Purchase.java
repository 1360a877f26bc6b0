// Stand-in for the Google Play in-app billing helper (a billing service that cannot be had here):
// one purchase: its SKU, token and developer payload.
package com.util;

public class Purchase {
    private final String sku;
    private final String token;
    private final String developerPayload;

    public Purchase(String sku, String token, String developerPayload) {
        this.sku = sku;
        this.token = token;
        this.developerPayload = developerPayload;
    }

    public String getSku() {
        return sku;
    }

    public String getToken() {
        return token;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    @Override
    public String toString() {
        return "Purchase " + sku + " token " + token + " payload " + developerPayload;
    }
}

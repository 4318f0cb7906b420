/* Part of the Play Billing stand-in (see BillingClient.java): the older SKU form of a catalogue product. */
package com.android.billingclient.api;

import com.google.gson.JsonObject;

public final class SkuDetails {
    private final JsonObject product;

    SkuDetails(JsonObject product) {
        this.product = product;
    }

    public String getSku() {
        return product.get("id").getAsString();
    }

    public String getType() {
        return product.get("type").getAsString();
    }

    public String getTitle() {
        return product.get("name").getAsString();
    }

    public String getPrice() {
        return product.get("price").getAsString();
    }
}

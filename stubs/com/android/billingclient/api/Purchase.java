/*
 * Part of the Play Billing stand-in (see BillingClient.java): one purchase of one product. Only
 * BillingClient.addPurchaseForTest makes one.
 */
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class Purchase {
    public @interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }

    final String productId;
    final String productType;
    private final String purchaseToken;
    private final boolean acknowledged;

    Purchase(String productId, String productType, String purchaseToken, boolean acknowledged) {
        this.productId = productId;
        this.productType = productType;
        this.purchaseToken = purchaseToken;
        this.acknowledged = acknowledged;
    }

    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    /**
     * Always PURCHASED in this stub, unlike Play Billing, which reads each purchase's own state,
     * so PENDING never appears.
     */
    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Purchase && purchaseToken.equals(((Purchase) other).purchaseToken)
                && acknowledged == ((Purchase) other).acknowledged;
    }

    @Override
    public int hashCode() {
        return Objects.hash(purchaseToken, acknowledged);
    }

    @Override
    public String toString() {
        return "Purchase(" + productId + ", " + purchaseToken + (acknowledged ? ", acknowledged)" : ")");
    }
}

/* Part of the Play Billing stand-in (see BillingClient.java): receives the purchases that a billing flow or a test made. */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}

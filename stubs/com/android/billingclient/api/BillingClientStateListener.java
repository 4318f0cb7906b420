/* Part of the Play Billing stand-in (see BillingClient.java): receives the end of a connection attempt, or its loss. */
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}

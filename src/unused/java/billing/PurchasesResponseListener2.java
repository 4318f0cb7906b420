/*
 * Callback receiving a billing result and the purchases a query returned.
 */
package billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchasesResponseListener2 {
  void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}

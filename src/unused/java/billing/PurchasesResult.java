/*
 * Immutable value pairing a billing result with a purchases list, compared, hashed and printed
 * from both fields. Unlike the product and SKU result types, its constructor runs the not-null
 * check on the list as well, and hashCode accordingly calls both field hashes with no null test.
 */
package billing;

import androidx.annotation.RecentlyNonNull;

import com.android.billingclient.api.Purchase;

import java.util.List;

import app.signals.Intrinsics;

/**
 * Holds a billing result together with a list of purchases.
 */
public final class PurchasesResult {

  public final BillingResult billingResult;

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("PurchasesResult(billingResult=");
    sb.append(this.billingResult);
    sb.append(", purchasesList=");
    sb.append(this.purchasesList);
    sb.append(')');
    return sb.toString();
  }

  public PurchasesResult(
      @RecentlyNonNull BillingResult billingResult,
      @RecentlyNonNull List<? extends Purchase> purchasesList) {
    Intrinsics.checkNotNullParameter(billingResult, "billingResult");
    Intrinsics.checkNotNullParameter(purchasesList, "purchasesList");
    this.billingResult = billingResult;
    this.purchasesList = purchasesList;
  }

  @Override
  public final boolean equals(@RecentlyNonNull Object object) {
    if (this != object) {
      if (!(object instanceof PurchasesResult)) {
        return false;
      }

      PurchasesResult other = (PurchasesResult) object;
      if (!Intrinsics.areEqual(this.billingResult, other.billingResult)) {
        return false;
      } else if (!Intrinsics.areEqual(this.purchasesList, other.purchasesList)) {
        return false;
      }
    }
    return true;
  }

  /**
   * Declared with a wildcard so a list of any Purchase subtype can be stored.
   */
  public final List<? extends Purchase> purchasesList;

  @Override
  public final int hashCode() {
    int i10 = this.billingResult.hashCode();
    // Billing-result hash 4 and list hash 9 give 4 * 31 + 9 = 133.
    return (i10 * 31) + this.purchasesList.hashCode();
  }
}

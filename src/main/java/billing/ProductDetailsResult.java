/*
 * Pairs a billing result with a product-details list as an immutable value, with equality, hashing
 * and text form all derived from the two fields. The constructor rejects a null billing result but
 * lets the list be null, and equals, hashCode and toString each cope with a null list.
 */
package billing;

import androidx.annotation.RecentlyNonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a billing result together with a list of product details.
 */
public final class ProductDetailsResult {

  /**
   * Never null, as the constructor checks it; hashCode relies on that by calling its hashCode
   * without a test.
   */
  public final BillingResult billingResult;

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("ProductDetailsResult(billingResult=");
    sb.append(this.billingResult);
    sb.append(", productDetailsList=");
    sb.append(this.productDetailsList);
    sb.append(')');
    return sb.toString();
  }

  public ProductDetailsResult(
      @RecentlyNonNull BillingResult billingResult,
      @RecentlyNonNull List<ProductDetails> productDetailsList) {
    Intrinsics.checkNotNullParameter(billingResult, "billingResult");
    this.billingResult = billingResult;
    this.productDetailsList = productDetailsList;
  }

  @Override
  public final boolean equals(@RecentlyNonNull Object object) {
    if (this == object) {
      return true;
    } else if (!(object instanceof ProductDetailsResult)) {
      return false;
    } else {
      ProductDetailsResult other = (ProductDetailsResult) object;
      if (!Intrinsics.areEqual(this.billingResult, other.billingResult)) {
        return false;
      } else if (!Intrinsics.areEqual(this.productDetailsList, other.productDetailsList)) {
        return false;
      }
    }
    return true;
  }

  /**
   * Can be null, since only the billing result is checked on construction.
   */
  public final List<ProductDetails> productDetailsList;

  @Override
  public final int hashCode() {
    int result = this.billingResult.hashCode();
    int result2 = result * 31;
    List<ProductDetails> productDetailsList = this.productDetailsList;
    // A null list adds 0, so billing-result hash 7 and list hash 3 give 7 * 31 + 3 = 220.
    return productDetailsList == null ? result2 + 0 : result2 + productDetailsList.hashCode();
  }
}

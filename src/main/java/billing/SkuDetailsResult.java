/*
 * Immutable value pairing a billing result with a SKU-details list, equal to another only when
 * both fields match under Kotlin's null-aware comparison. The billing result is checked non-null
 * at construction; the list is not, and hashCode and toString accept a null list.
 */
package billing;

import androidx.annotation.RecentlyNonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SkuDetailsResult {

    public final BillingResult billingResult;
    /**
     * May be null; the wildcard type lets a list of any SkuDetails subtype be stored.
     */
    public final List<? extends SkuDetails> skuDetailsList;

    public SkuDetailsResult(@RecentlyNonNull BillingResult billingResult, @RecentlyNonNull List<? extends SkuDetails> skuDetailsList) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        this.billingResult = billingResult;
        this.skuDetailsList = skuDetailsList;
    }

    public final boolean equals(@RecentlyNonNull Object object) {
        if (this != object) {
            if (!(object instanceof SkuDetailsResult)) {
                return false;
            }

            SkuDetailsResult other = (SkuDetailsResult) object;
            if (!Intrinsics.areEqual(billingResult, other.billingResult)) {
                return false;
            } else if (!Intrinsics.areEqual(skuDetailsList, other.skuDetailsList)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        int result = billingResult.hashCode();
        int result2 = result * 31;
        List skuDetails = this.skuDetailsList;
        // Computes 31 * hash(billingResult) + hash(list), counting a null list as 0; for hashes 2
        // and 5 that is 67.
        return skuDetails == null ? result2 + 0 : result2 + skuDetails.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SkuDetailsResult(billingResult=");
        sb.append(billingResult);
        sb.append(", skuDetailsList=");
        sb.append(skuDetailsList);
        sb.append(')');
        return sb.toString();
    }
}

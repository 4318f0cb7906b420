/*
 * Runs one SKU-details query with SkuDetailsParams supplied by the caller on the lifecycle's
 * billing client, and returns the result as given without checking its response code.
 */
package app.billing.queries

import com.android.billingclient.api.SkuDetailsParams
import billing.SkuDetailsResult
import com.android.billingclient.api.querySkuDetails

import com.video.downloader.snapx.iap.BillingClientLifecycle

class QuerySkuDetailsByTypeCoroutine(
    private val lifecycle: BillingClientLifecycle,
    private val skuList: SkuDetailsParams
) {
    suspend fun invokeSuspend(): SkuDetailsResult {
        val billingClient = lifecycle.billingClient
        return billingClient.querySkuDetails(skuList)
    }
}

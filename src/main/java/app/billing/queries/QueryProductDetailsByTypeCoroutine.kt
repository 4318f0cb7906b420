/*
 * Runs one product-details query with parameters built by the caller on the lifecycle's billing
 * client, and returns the result unchanged without checking its response code.
 */
package app.billing.queries

import billing.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails

import com.video.downloader.snapx.iap.BillingClientLifecycle

class QueryProductDetailsByTypeCoroutine(
    private val lifecycle: BillingClientLifecycle,
    private val config: QueryProductDetailsParams
) {
    suspend fun invokeSuspend(): ProductDetailsResult {
        val billingClient = lifecycle.billingClient
        return billingClient.queryProductDetails(config)
    }
}

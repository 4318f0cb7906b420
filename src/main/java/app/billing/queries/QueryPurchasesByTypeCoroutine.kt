/*
 * Lists the purchases of one product type through the lifecycle's billing client. productType must
 * be set before invokeSuspend is called.
 */
package app.billing.queries

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync

import com.video.downloader.snapx.iap.BillingClientLifecycle

class QueryPurchasesByTypeCoroutine(
    val productType: String?,
    private val lifecycle: BillingClientLifecycle
) {
    suspend fun invokeSuspend(): List<Purchase> {
        // A null type throws IllegalArgumentException before the client is used.
        val type = productType ?: throw IllegalArgumentException("Product type must be set")
        val billingClient = lifecycle.billingClient
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(type)
            .build()

        // Only the purchase list is returned, and the response code is dropped.
        return billingClient.queryPurchasesAsync(params).purchasesList
    }
}

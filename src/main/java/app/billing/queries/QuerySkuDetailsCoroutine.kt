/*
 * Does the SKU-based version of the product-details fetch. Nested classes take subscription and
 * lifetime IDs from remote config and query them through the lifecycle's querySkuDetailsByType.
 * The outer invokeSuspend runs both queries in the caller's scope and joins their SKU lists.
 */
package app.billing.queries

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import billing.SkuDetailsResult

import com.video.downloader.snapx.iap.BillingClientLifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class QuerySkuDetailsCoroutine(private val lifecycle: BillingClientLifecycle) {

    class QuerySkuSubsDetailsCoroutine(private val lifecycle: BillingClientLifecycle) {
        suspend fun invokeSuspend(): SkuDetailsResult {
            val subsSkuIds = lifecycle.remoteConfig.getAllSubIds()
            return lifecycle.querySkuDetailsByType(BillingClient.SkuType.SUBS, subsSkuIds)
        }
    }

    class QuerySkuInAppDetailsCoroutine(private val lifecycle: BillingClientLifecycle) {
        suspend fun invokeSuspend(): SkuDetailsResult {
            val inAppSkuIds = lifecycle.remoteConfig.getAllLifetimeIds()
            // Lifetime IDs are queried with SkuType.INAPP.
            return lifecycle.querySkuDetailsByType(BillingClient.SkuType.INAPP, inAppSkuIds)
        }
    }

    // Queries subscription and in-app SKUs concurrently and merges their details
    suspend fun invokeSuspend(scope: CoroutineScope): List<SkuDetails> {

        return listOf(
            scope.async { QuerySkuSubsDetailsCoroutine(lifecycle).invokeSuspend() },
            scope.async { QuerySkuInAppDetailsCoroutine(lifecycle).invokeSuspend() }
        ).awaitAll().map { it.skuDetailsList ?: emptyList() }.flatten()
    }
}

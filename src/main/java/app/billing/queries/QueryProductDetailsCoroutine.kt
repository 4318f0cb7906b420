/*
 * Fetches subscription and in-app product details at the same time. Each nested class reads its
 * IDs from the lifecycle's remote config and passes them to queryProductDetailsByType. The outer
 * invokeSuspend runs both in the caller's scope and joins the two lists.
 */
package app.billing.queries

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import billing.ProductDetailsResult

import com.video.downloader.snapx.iap.BillingClientLifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class QueryProductDetailsCoroutine(private val lifecycle: BillingClientLifecycle) {

    class QueryInAppDetailsCoroutine(private val lifecycle: BillingClientLifecycle) {
        suspend fun invokeSuspend(): ProductDetailsResult {
            val inAppSkuIds = lifecycle.remoteConfig.getAllLifetimeIds()
            // In-app IDs come from the lifetime list, so lifetime products are queried as INAPP
            // and not as SUBS.
            return lifecycle.queryProductDetailsByType(BillingClient.ProductType.INAPP, inAppSkuIds)
        }
    }

    class QuerySubsDetailsCoroutine(private val lifecycle: BillingClientLifecycle) {
        suspend fun invokeSuspend(): ProductDetailsResult {
            val subsSkuIds = lifecycle.remoteConfig.getAllSubIds()
            return lifecycle.queryProductDetailsByType(BillingClient.ProductType.SUBS, subsSkuIds)
        }
    }

    // Queries subscriptions and in-app products concurrently and merges their details
    suspend fun invokeSuspend(scope: CoroutineScope): List<ProductDetails> {
        return listOf(
            scope.async { QuerySubsDetailsCoroutine(lifecycle).invokeSuspend() },
            scope.async { QueryInAppDetailsCoroutine(lifecycle).invokeSuspend() }
        ).awaitAll().map { it.productDetailsList ?: emptyList() }.flatten()
    }
}

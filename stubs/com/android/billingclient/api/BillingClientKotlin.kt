/*
 * Part of the Play Billing stand-in (see BillingClient.java): billing-ktx's suspend calls. The two
 * details queries answer the app's own result classes, billing.ProductDetailsResult and
 * billing.SkuDetailsResult.
 */
package com.android.billingclient.api

import billing.ProductDetailsResult
import billing.SkuDetailsResult
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/** billing-ktx's result of a purchases query. */
data class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult =
    suspendCoroutine { done -> queryProductDetailsAsync(params) { result, list -> done.resume(ProductDetailsResult(result, list)) } }

suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult =
    suspendCoroutine { done -> querySkuDetailsAsync(params) { result, list -> done.resume(SkuDetailsResult(result, list.orEmpty())) } }

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult =
    suspendCoroutine { done -> queryPurchasesAsync(params) { result, list -> done.resume(PurchasesResult(result, list)) } }

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult =
    suspendCoroutine { done -> acknowledgePurchase(params) { result -> done.resume(result) } }

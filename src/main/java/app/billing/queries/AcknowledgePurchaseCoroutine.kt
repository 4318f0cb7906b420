/*
 * Acknowledges one purchase through the lifecycle's billing client and reports success as a
 * Boolean. The token must be set before invokeSuspend is called.
 */
package app.billing.queries

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.acknowledgePurchase

import com.video.downloader.snapx.iap.BillingClientLifecycle

class AcknowledgePurchaseCoroutine(
    val purchaseToken: String?,
    private val lifecycle: BillingClientLifecycle
) {
    suspend fun invokeSuspend(): Boolean {
        // A null token throws IllegalArgumentException before any billing call is made.
        val token = purchaseToken ?:
        throw IllegalArgumentException("Purchase token must be set")

        val acknowledgePurchaseParams =
            AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(token)
                .build()

        val ackResult = lifecycle.billingClient.acknowledgePurchase(acknowledgePurchaseParams)
        // Any response code other than OK, including an error, gives false instead of an
        // exception.
        return ackResult.responseCode == BillingClient.BillingResponseCode.OK
    }
}

package app.repository

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.video.downloader.snapx.iap.BillingClientLifecycle
import kotlinx.coroutines.flow.StateFlow

/**
 * The app's purchases, over the one billing client: `state` is what the user has bought, `source`
 * what can be bought (the details of the remote config's products).
 */
class PurchaseRepository(val billing: BillingClientLifecycle) {
    val state = State()
    val source = Source()

    /**
     * State and Source hold nothing themselves: each getter reads the billing client afresh on
     * every access, so the values follow it.
     */
    inner class State {
        /** True while new purchases are being acknowledged. */
        val purchased: StateFlow<Boolean> get() = billing.getProcessingFlow()

        /** The purchases that the billing client reports, once processed; null until it has answered. */
        val purchaseUpdates: StateFlow<List<Purchase>?> get() = billing.getPurchasesFlow()
    }

    inner class Source {
        /** The products' details; empty until they are loaded. */
        val productDetails: List<ProductDetails>? get() = billing.productList

        /** The same as SKU details, where the Play Store has no product details. */
        val skuDetails: List<SkuDetails>? get() = billing.skuDetails
    }
}

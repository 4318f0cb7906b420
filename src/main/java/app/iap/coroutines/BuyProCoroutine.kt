/*
 * Turns a chosen package index into a purchase request: it reads the current package list, finds
 * the matching ProductDetails or, failing that, SkuDetails, and emits a built BillingFlowParams on
 * the view model's purchaseEvents for whatever collects it. Nothing is emitted when the index is
 * out of range or neither lookup matches.
 */
package app.iap.coroutines

import com.android.billingclient.api.BillingFlowParams
import com.video.downloader.snapx.ui.dialog.iap.IapViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal class BuyProCoroutine(
    private val productIndex: Int,
    private val viewModel: IapViewModel,
) : suspend (CoroutineScope) -> Unit {
    // As the Java listener builds it: new BuyProCoroutine(index, viewModel, null), launched as a suspend block.
    constructor(productIndex: Int, viewModel: IapViewModel, continuation: Continuation<*>?) : this(productIndex, viewModel)

    /**
     * Reads packages.value once, so a list change during the call does not change which package is
     * bought.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val packages = viewModel.packages.value
        // With 3 packages, index 2 passes and index 3 skips; an empty list always skips.
        if (packages.size > productIndex && packages.isNotEmpty()) {
            // The package id is matched against productId first and sku second; the elvis fallback
            // runs only when find returns null, since emit's Unit result is non-null. A product
            // with no subscription offers gets an empty offer token.
            val selectedPackage = packages[productIndex]
            // Prefer ProductDetails; fall back to the legacy SkuDetails when none matches.
            viewModel.iapRepository.source.productDetails.orEmpty().find { it.productId == selectedPackage.id }?.let { productDetails ->
                viewModel.purchaseEvents.emit(
                    BillingFlowParams.newBuilder().setProductDetailsParamsList(
                        listOf(
                            productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken.orEmpty().let { offerToken ->
                                BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setProductDetails(
                                        productDetails,
                                    )
                                    .setOfferToken(
                                        offerToken,
                                    )
                                    .build()
                            },
                        ),
                    ).build(),
                )
            } ?: (
                viewModel.iapRepository.source.skuDetails.orEmpty().find { it.sku == selectedPackage.id }?.let { details ->
                    viewModel.purchaseEvents.emit(
                        BillingFlowParams.newBuilder()
                            .setSkuDetails(details)
                            .build(),
                    )
                }
                )
        }
    }
}

/*
 * Connects the app to Google Play Billing as a lifecycle observer. onCreate builds the client and
 * starts the connection, and a successful setup launches a product query and a purchase refresh on
 * an IO-backed supervisor scope. Purchases from the listener and from refreshPurchases both go
 * through processPurchases, which acknowledges purchased but unacknowledged items, raises
 * processingFlow while that runs, and then publishes the list to purchasesFlow. Product data lands
 * in productList when product details are supported, otherwise in skuDetails. billingClient is
 * lateinit, so onCreate must run before any other method touches it.
 */
package com.video.downloader.snapx.iap

import android.app.Activity
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import billing.ProductDetailsResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import billing.SkuDetailsResult
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.android.billingclient.api.querySkuDetails
import app.billing.queries.QueryProductDetailsCoroutine
import app.billing.queries.QueryPurchasesByTypeCoroutine
import app.billing.queries.QuerySkuDetailsCoroutine
import app.config.RemoteConfig
import app.ui.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import timber.log.Timber as Log

/**
 * This BillingClientLifecycle is a single source to connect the client to Google Play Billing.
 */
class BillingClientLifecycle(
    private val context: Context, val remoteConfig: RemoteConfig,
    private val dispatchers: DispatcherProvider
) : DefaultLifecycleObserver, PurchasesUpdatedListener,
    BillingClientStateListener {
    /**
     * SupervisorJob keeps one failed launch, such as the product query, from cancelling its
     * siblings, such as the purchase refresh or an acknowledgement run.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Reading this before onCreate has assigned it throws UninitializedPropertyAccessException,
     * and every method here reads it.
     */
    lateinit var billingClient: BillingClient
    /**
     * Also serves as the duplicate check in processPurchases: a list equal to the one last
     * published is ignored.
     */
    private val purchasesFlow = MutableStateFlow<List<Purchase>?>(null)
    private val processingFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Emits true while unacknowledged purchases are being processed
     */
    fun getProcessingFlow(): MutableStateFlow<Boolean> {
        return processingFlow
    }

    /**
     * Emits the processed purchases; null until the first purchases query has answered
     */
    fun getPurchasesFlow(): StateFlow<List<Purchase>?> {
        return purchasesFlow
    }

    var skuDetails: List<SkuDetails> = emptyList()
    var productList: List<ProductDetails> = emptyList()
    /**
     * Only incremented, never reset, so after five disconnections over this object's life no
     * further automatic reconnect is attempted.
     */
    private var retryCount = 0

    /**
     * Create BillingClient and start the connection
     */
    override fun onCreate(owner: LifecycleOwner) {
        // setListener(this) routes purchase results from the billing flow into onPurchasesUpdated.
        billingClient =
            BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build()
        // Start setting up the connection to Google Play Billing.
        if (!billingClient.isReady) {
            billingClient.startConnection(
                this
            )
        }
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    /**
     * Release clients
     */
    override fun onDestroy(owner: LifecycleOwner) {
        // endConnection is only called when the client reports ready.
        if (billingClient.isReady) {
            billingClient.endConnection()
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // The BillingClient is ready
        // We can query purchases here.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // The two jobs are launched separately so they run concurrently and, under the
            // SupervisorJob, a failure in one leaves the other running.
            scope.launch { queryProducts() }
            scope.launch { refreshPurchases() }
        }
    }

    override fun onBillingServiceDisconnected() {
        // Retry the connection up to 5 times
        if (retryCount < 5) {
            billingClient.startConnection(this)
            retryCount++
        }
    }

    /**
     * When purchases updated, this will be called
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        // Any other code, such as a user cancellation, is only logged, and purchasesFlow keeps its
        // previous value.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // Processing and acknowledging purchases when purchases updated
            processPurchases(purchases)
        } else {
            Log.w("onPurchasesUpdated: " + billingResult.responseCode + " -- " + billingResult.debugMessage)
        }
    }

    /**
     * Launch billing flow. This should do when user start buying a product
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): Int {
        // When the client is not ready, no flow is shown: the connection is restarted and -1 is
        // returned, so the caller must retry the purchase once connected.
        return when {
            !billingClient.isReady -> {
                Log.w("launchBillingFlow: BillingClient is not ready")
                billingClient.startConnection(this)
                -1
            }
            else -> {
                val result =
                    billingClient.launchBillingFlow(activity, params)
                result.responseCode
            }
        }
    }

    /**
     * Processes and acknowledges purchases
     */
    fun processPurchases(purchases: List<Purchase>?) {
        // A null list, or one equal to the last published list, returns at once without launching
        // anything.
        if (null == purchases || purchases == purchasesFlow.value) {
            // already processed
            return
        }
        scope.launch {
            var hasNewValidPurchases = false
            // True only if at least one item is purchased and unacknowledged; for example, one
            // acknowledged subscription plus one pending purchase gives false.
            processingFlow.value = purchases.any {
                it.purchaseState == Purchase.PurchaseState.PURCHASED && !it.isAcknowledged
            }

            // Pending and already acknowledged purchases are left out, so only completed,
            // unconfirmed purchases are acknowledged.
            val validPurchases = purchases.filter { p: Purchase ->
                p.purchaseState == Purchase.PurchaseState.PURCHASED && !p.isAcknowledged
            }
            validPurchases.forEach {
                val purchaseToken = it.purchaseToken
                // Acknowledgements run one after another, each awaited before the next starts.
                val acknowledged = withContext(dispatchers.io) {
                    billingClient.acknowledgePurchase(
                        AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()
                    ).responseCode == BillingClient.BillingResponseCode.OK
                }
                if (acknowledged) {
                    hasNewValidPurchases = true
                }
            }
            // A refresh runs only if at least one acknowledgement returned OK; the fresh list it
            // fetches then shows those items as acknowledged.
            if (hasNewValidPurchases) {
                refreshPurchases()
            }
            // These steps run even when every acknowledgement failed, so observers still get the
            // list and a cleared processing flag.
            processingFlow.value = false
            purchasesFlow.value = purchases
        }
    }

    private suspend fun queryProducts() {
        when {
            // Only one of the two stores is filled: productList through the product details API,
            // or skuDetails through the SKU API when that feature check returns any other code.
            billingClient.isFeatureSupported(BillingClient.FeatureType.PRODUCT_DETAILS).responseCode ==
                    BillingClient.BillingResponseCode.OK -> {
                // supervisorScope lets child coroutines started by the query helper fail without
                // cancelling this scope.
                productList = supervisorScope {
                    // The subscription and lifetime ids of the remote config, queried together
                    QueryProductDetailsCoroutine(this@BillingClientLifecycle).invokeSuspend(this)
                }
            }
            else -> {
                skuDetails = supervisorScope {
                    QuerySkuDetailsCoroutine(this@BillingClientLifecycle).invokeSuspend(this)
                }
            }
        }
    }

    suspend fun queryProductDetailsByType(
        @BillingClient.ProductType productType: String,
        productList: List<String>
    ): ProductDetailsResult {
        // An empty id list returns an empty result with a default BillingResult and makes no call
        // to the client.
        return if (productList.isEmpty()) ProductDetailsResult(BillingResult(), listOf()) else {
            val params = QueryProductDetailsParams.newBuilder().setProductList(
                productList.map {
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(it)
                        .setProductType(productType)
                        .build()
                }
            ).build()
            withContext(dispatchers.io) {
                billingClient.queryProductDetails(params)
            }
        }
    }

    private suspend fun acknowledgePurchase(purchaseToken: String): BillingResult {
        when {
            !billingClient.isReady -> {
                billingClient.startConnection(this)
            }
            else -> {}
        }
        return withContext(dispatchers.io) {
            billingClient.acknowledgePurchase(
                AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()
            )
        }
    }

    suspend fun querySkuDetailsByType(
        @BillingClient.SkuType skuType: String,
        skuList: List<String>
    ): SkuDetailsResult {
        // Same short-circuit as queryProductDetailsByType: no ids means an empty result and no
        // client call.
        return if (skuList.isEmpty()) SkuDetailsResult(BillingResult(), listOf()) else {
            val params = SkuDetailsParams.newBuilder()
                .setSkusList(ArrayList(skuList))
                .setType(skuType)
                .build()
            withContext(dispatchers.io) {
                billingClient.querySkuDetails(params)
            }
        }
    }

    private suspend fun refreshPurchases() {
        coroutineScope {
            // Subscriptions are queried first and in-app purchases second. For example, one
            // subscription and one lifetime purchase give a combined list of two.
            val result = billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            )
            // Lifetime (in-app) purchases count too, or a lifetime buyer would lose pro on the next start
            val inApp = QueryPurchasesByTypeCoroutine(BillingClient.ProductType.INAPP, this@BillingClientLifecycle).invokeSuspend()
            // After acknowledgement these items are no longer unacknowledged, so the nested
            // processPurchases does not refresh again and the cycle ends.
            processPurchases(result.purchasesList + inApp)
        }
    }
}

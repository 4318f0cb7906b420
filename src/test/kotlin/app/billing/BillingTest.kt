/*
 * Wires BillingClientLifecycle, PurchaseRepository and IapViewModel together against Robolectric's
 * billing client and TestApi's data source. The constructor ties billing to an activity's
 * lifecycle and waits for the first purchase update and product list. The tests then check
 * catalogue prices and the view model's packages. They also check that a launched but cancelled
 * flow buys nothing, and that an added one-time purchase makes the user VIP and is acknowledged.
 */
package app.billing

import android.os.Looper
import androidx.activity.ComponentActivity
import app.billing.queries.QueryPurchasesByTypeCoroutine
import app.config.RemoteConfig
import app.mediainfo.GetPackagesUseCase
import app.repository.PurchaseRepository
import app.ui.DispatcherProvider
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.google.gson.Gson
import com.video.downloader.snapx.iap.BillingClientLifecycle
import com.video.downloader.snapx.ui.dialog.iap.IapViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.TestApi
import testing.awaitMain

@RunWith(RobolectricTestRunner::class)
class BillingTest {
    private val context = RuntimeEnvironment.getApplication()
    private val remoteConfig = RemoteConfig(Gson())
    private val store = TestApi.component.dataStore.get()
    // Built as SingletonComponentImpl (cases 11 and 21) and ViewModelComponentImpl build them
    private val billing = BillingClientLifecycle(context, remoteConfig, DispatcherProvider())
    private val purchases = PurchaseRepository(billing)
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()
    /**
     * Assigned in init, after billing has started observing the activity.
     */
    private val viewModel: IapViewModel

    init {
        // The activity is already set up, so adding the observer delivers the lifecycle events up
        // to its current state at once.
        activity.get().lifecycle.addObserver(billing) // as MainActivity does
        viewModel = IapViewModel(purchases, GetPackagesUseCase(TestApi.dataSource(), DispatcherProvider()), store, remoteConfig)
        // Because && short-circuits, productDetails is read only once purchaseUpdates has a value.
        awaitMain { purchases.state.purchaseUpdates.value != null && purchases.source.productDetails!!.isNotEmpty() }
    }

    @After
    fun close() {
        // Destroying the activity also sends ON_DESTROY to the billing observer.
        activity.destroy()
    }

    @Test
    fun loadsTheRemoteConfigProductsAtTheCataloguePrices() {
        // A one-time product gives its own price, and a subscription gives the first pricing phase
        // of its first offer. For example, pro_lifetime yields $9.99 and pro_weekly yields $1.99.
        val prices = purchases.source.productDetails!!.associate {
            it.productId to (it.oneTimePurchaseOfferDetails?.formattedPrice
                ?: it.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].formattedPrice)
        }
        assertEquals(mapOf("pro_weekly" to "$1.99", "pro_monthly" to "$3.99", "pro_lifetime" to "$9.99"), prices)
        awaitMain { viewModel.packages.value.isNotEmpty() }
        // The ids are compared as sets, so the order of the packages does not matter.
        assertEquals(prices.keys, viewModel.packages.value.map { it.id }.toSet()) // the server's packages
    }

    @Test
    fun staysUnpaidUntilAPurchaseIsMade() {
        val weekly = purchases.source.productDetails!!.first { it.productId == "pro_weekly" }
        // Buying a subscription needs the offer token of one of its offers, and the first offer's
        // token is used here.
        val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(weekly).setOfferToken(weekly.subscriptionOfferDetails!![0].offerToken).build())).build()
        // launchBillingFlow answers OK at once, and the result of the flow arrives later through
        // the purchase listener.
        assertEquals(BillingClient.BillingResponseCode.OK, billing.launchBillingFlow(activity.get(), params))
        shadowOf(Looper.getMainLooper()).idle() // the flow answers USER_CANCELED: nothing is bought
        // An empty list, rather than null, records that the flow answered with nothing bought.
        assertEquals(emptyList<Any>(), purchases.state.purchaseUpdates.value)
        assertFalse(store.isVip())

        // Adds an owned lifetime purchase. Once it is processed on the main looper, the store
        // reports VIP.
        val bought = BillingClient.addPurchaseForTest(context, "pro_lifetime")
        awaitMain { store.isVip() }
        // Querying owned one-time products straight from the billing client returns exactly the
        // added purchase, already acknowledged.
        val owned = runBlocking { QueryPurchasesByTypeCoroutine(BillingClient.ProductType.INAPP, billing).invokeSuspend() }
        assertEquals(listOf(bought.purchaseToken), owned.map { it.purchaseToken })
        assertTrue(owned.single().isAcknowledged)
    }
}

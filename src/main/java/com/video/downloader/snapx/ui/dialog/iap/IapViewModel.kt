/*
 * Keeps the stored premium flag in step with billing purchase updates, and exposes the purchase
 * packages and the purchased state for the purchase dialog. Packages are fetched once on the io
 * dispatcher. Each purchase update is filtered to completed purchases and matched against product
 * ids read from remote config.
 */
package com.video.downloader.snapx.ui.dialog.iap

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import app.datastore.SnaptikDataStore as AppDataStore
import app.repository.PurchaseRepository as IapRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.config.RemoteConfig
import app.mediainfo.GetPackagesUseCase as BillingRepository

class IapViewModel(
    val iapRepository: IapRepository,
    private val billingSource: BillingRepository,
    private val dataStore: AppDataStore,
    private val remoteConfigDataSource: RemoteConfig
) : ViewModel() {
    /**
     * Started eagerly, so fetching begins at construction and collectors see an empty list until
     * it completes.
     */
    val packages = flow {
        val dispatcher = billingSource.dispatchers.io
        emit(
            withContext(dispatcher) {
                billingSource.fetchPackages()
            }
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    val purchaseEvents = MutableSharedFlow<BillingFlowParams>()

    val purchased = iapRepository.state.purchased
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Read from remote config only on first use; the set merges subscription and lifetime ids and
     * drops duplicates.
     */
    private val productIds by lazy {
        buildSet {
            addAll(remoteConfigDataSource.getAllSubIds())
            addAll(remoteConfigDataSource.getAllLifetimeIds())
        }
    }
    val basePackages by lazy {
        buildSet {
            addAll(remoteConfigDataSource.getAllLifetimeIds())
        }
    }

    init {
        viewModelScope.launch {
            // A newer update cancels handling of an older one, and a null update leaves the stored
            // flag unchanged.
            iapRepository.state.purchaseUpdates.collectLatest { purchases ->
                if (purchases == null) return@collectLatest
                // Only completed purchases that contain a known product id count as premium
                val validPurchases = purchases.filter {
                    it.purchaseState == Purchase.PurchaseState.PURCHASED
                }
                // Example: a purchased item whose products include a lifetime id gives true, while
                // the same item still pending gives false.
                val isVip = validPurchases.any { it.products.any { id -> productIds.contains(id) } }
                val hasPromise = purchases.isNotEmpty() && isVip
                dataStore.setPremium(hasPromise)
            }
        }
    }
}

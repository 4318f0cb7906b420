package com.video.downloader.snapx.ui.splash

import android.text.format.DateUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.RemoteConfig
import app.datastore.SnaptikDataStore
import app.migration.MediaParser
import app.migration.MigrateFlutterDbCoroutine
import app.repository.ReferrerRepository
import app.repository.getReferrer
import com.video.downloader.snapx.ads.OpenAppAdsController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SplashScreenViewModel(
    private val repository: ReferrerRepository,
    private val openAppAdsController: OpenAppAdsController,
    private val dataStore: SnaptikDataStore,
    private val remoteConfig: RemoteConfig,
    private val dataHelper: MediaParser
) : ViewModel() {

    val isLoading = MutableStateFlow(true)
    val isAdReady = MutableStateFlow(false)

    init {
        // Migrates the old app's file, then waits for the open-app ad (only when ads may show),
        // and then lets the splash open the main screen.
        viewModelScope.launch {
            MigrateFlutterDbCoroutine(dataHelper).invoke()
            if (!remoteConfig.isAdsDisabledForVersion() && !dataStore.isAllowedToRate()) {
                openAppAdsController.loadAd(false)
            }
            isLoading.value = false
            isAdReady.value = true
        }
    }

    /** The splash's entry: runs the suspend referrer check below in the view model's scope. */
    fun updateReferrerStatus(deviceID: String) {
        viewModelScope.launch { updateReferrerStatus(referrerId = deviceID) }
    }

    companion object {
        // Whole days elapsed since this epoch-millis value, truncated; e.g. 36 hours ago gives 1.
        fun Long.getDistanceDay(): Long {
            return (Date().time - this) / DateUtils.DAY_IN_MILLIS
        }

        suspend fun SplashScreenViewModel.updateReferrerStatus(referrerId: String) {
            // A failed lookup only logs and returns, so the mission-plan flag stays unchanged.
            val referrerResponse = try {
                repository.getReferrer(referrerId)
            } catch (exception: Throwable) {
                Timber.e(exception)
                return
            }

            // Maps referrer count to a status: 1–2 week, 3–4 month, 5 or more lifetime; zero or
            // negative leaves the status untouched and stops here.
            val newVipStatus = when (referrerResponse.numberReferrer) {
                in 1..2 -> "week"
                in 3..4 -> "month"
                in 5..Int.MAX_VALUE -> "lifetime"
                else -> null
            } ?: return

            // The status is written only when it differs, ignoring case, from the stored one.
            if (!newVipStatus.equals(referrerResponse.vip.orEmpty(), ignoreCase = true)) {
                // A failed update is ignored.
                runCatching {
                    repository.updateVip(referrerId, newVipStatus)
                }
            }

            val timeStart = referrerResponse.dateStart.orEmpty()
            if (timeStart.isEmpty()) {
                return
            }

            // An unparsable date counts as day 0, so a short-term status is treated as still
            // fresh.
            val numDay = try {
                SimpleDateFormat("", Locale.getDefault()).parse(timeStart).time.getDistanceDay()
            } catch (e: Exception) {
                Timber.e(e)
                0L
            }

            // The mission plan lasts 7 days for a 1–2 referrer user and 30 days for a 3–4 user from
            // the start date; from 5 referrers on it never ends.
            val shouldEnableRate = !(when (referrerResponse.numberReferrer) {
                in 1..2 -> numDay > 7
                in 3..4 -> numDay > 30
                else -> true
            } && referrerResponse.numberReferrer < 5)

            dataStore.setInAMissionPlan(shouldEnableRate)
        }
    }
}

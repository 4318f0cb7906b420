/*
 * Each function sends one fixed event name with a null parameter bundle, so an event carries only
 * its name.
 */
package app.analytics

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

/** Ad events for Firebase Analytics. */
object AnalyticsHolder {
    fun logShowAdsLimitDownloadVideoSuccessEvent() = Firebase.analytics.logEvent("show_ads_limit_download_video", null)

    fun logShowAdsDownloadVideoSuccessEvent() = Firebase.analytics.logEvent("show_ads_download_video_success", null)
}

/*
 * Both functions send a parameterless event whose name is the source's enum constant name in lower
 * case plus a fixed suffix, so each platform gets its own started and completed events.
 */
package app.analytics

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.video.downloader.snapx.domain.model.MediaSource

/** Download events, per platform, for Firebase Analytics. */
object DownloadAnalytics {
    fun logStarted(source: MediaSource) = Firebase.analytics.logEvent("${source.name.lowercase()}_download_started", null)

    fun logCompleted(source: MediaSource) = Firebase.analytics.logEvent("${source.name.lowercase()}_download_completed", null)
}

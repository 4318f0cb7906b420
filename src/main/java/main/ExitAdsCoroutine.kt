package main

import android.content.Intent
import com.video.downloader.snapx.ui.MainActivity
import com.video.downloader.snapx.ui.exit.ExitActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * After the exit interstitial: opens the thank-you screen (ExitActivity) and closes the main screen.
 * The continuation argument is the compiled call's placeholder (always null) and is not used.
 */
class ExitAdsCoroutine(
    private val activity: MainActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is unused. The start is issued while the activity is still alive, before finish
     * closes it.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        activity.startActivity(Intent(activity, ExitActivity::class.java))
        activity.finish()
    }
}

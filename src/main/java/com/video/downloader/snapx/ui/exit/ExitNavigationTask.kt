package com.video.downloader.snapx.ui.exit

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Runs when the thank-you slide has ended: the exit screen closes, and the app with it. The
 * continuation argument is the compiled call's placeholder (always null) and is not used.
 */
class ExitNavigationTask(
    private val activity: ExitActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Finishing is the whole task. Nothing runs after it here.
        activity.finish()
    }
}

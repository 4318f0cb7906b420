package app.startup

import com.lyft.kronos.KronosClock

/** Keeps the network clock that signs the API tokens in sync. */
class KronosClockManager(private val clock: KronosClock) {
    /**
     * Returns at once. Until the background sync ends, the clock may not be synced.
     */
    fun syncInBackground() = clock.syncInBackground()
}

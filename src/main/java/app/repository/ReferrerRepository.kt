package app.repository

import app.api.ReferrerService
import app.ui.DispatcherProvider
import kotlinx.coroutines.withContext

/** The referral calls; the extension functions beside this file make the others. */
class ReferrerRepository(
    val referrerService: ReferrerService,
    private val dispatchers: DispatcherProvider,
) {
    /**
     * Runs on the IO dispatcher; the third argument is always the same fixed value.
     */
    suspend fun updateVip(appId: String, vip: String) = withContext(dispatchers.io) {
        referrerService.updateVip(appId, vip, "89459")
    }
}

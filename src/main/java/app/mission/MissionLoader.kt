package app.mission

import app.repository.getReferrer
import com.video.downloader.snapx.mission.MissionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The mission level: how many installs the server counts for this user's referral label, up to
 * the five levels that the dialog shows; 0 when the server can't be reached.
 */
class MissionLoader(
    private val viewModel: MissionViewModel,
    private val senderLabel: String,
) : suspend (CoroutineScope) -> Unit {
    // As MissionDialogFragment builds it: new MissionLoader(viewModel, senderLabel, null), launched as a suspend block.
    constructor(viewModel: MissionViewModel, senderLabel: String, continuation: Continuation<*>?) : this(viewModel, senderLabel)

    override suspend fun invoke(scope: CoroutineScope) {
        // Any failure, including a malformed reply, counts as 0 and replaces the previous level.
        val count = runCatching { viewModel.repository.getReferrer(senderLabel).numberReferrer }.getOrDefault(0)
        // Example: 7 referrals show as 5, and a negative count shows as 0.
        viewModel.stateFlow.value = count.coerceIn(0, MAX_LEVEL)
    }

    companion object {
        const val MAX_LEVEL = 5
    }
}

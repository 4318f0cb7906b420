package app.mission

import com.video.downloader.snapx.mission.MissionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Records in the store that the user shared the app for the mission (the share button). */
class ShareCoroutine(private val viewModel: MissionViewModel) : suspend (CoroutineScope) -> Unit {
    // As ClickHandler builds it: new ShareCoroutine(viewModel, null), launched as a suspend block.
    constructor(viewModel: MissionViewModel, continuation: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        // Only records the share in the store; it neither opens a share sheet nor changes the
        // mission level.
        viewModel.dataStore.setSharedAppInMission()
    }
}

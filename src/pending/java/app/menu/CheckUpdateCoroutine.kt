package app.menu

import com.video.downloader.snapx.domain.model.UpdateAppInfo
import com.video.downloader.snapx.ui.menu.MenuViewModel
import kotlinx.coroutines.withContext
import app.mediainfo.FetchUpdate

class CheckUpdateCoroutine(
    private val viewModel: MenuViewModel
) {
    suspend fun invoke() {
        // The update fetch runs on the repository's configured dispatcher, and the result is
        // emitted back in the caller's context.
        val result: UpdateAppInfo = withContext(viewModel.repository.config.dispatcher) {
            FetchUpdate(viewModel.repository).invoke()
        }

        viewModel.updateAppInfo.emit(result)
    }
}

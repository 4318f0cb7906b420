/*
 * Fetches update information through the view model's repository on its IO dispatcher, then emits
 * it to the view model's appInfo; as a suspend function of a CoroutineScope, it can be passed
 * wherever a coroutine block is expected.
 */
package app.menu

import com.video.downloader.snapx.domain.model.UpdateAppInfo
import com.video.downloader.snapx.ui.menu.MenuViewModel
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class CheckUpdateCoroutine(
    private val viewModel: MenuViewModel
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: MenuViewModel, continuation: Continuation<*>?) : this(viewModel) // new CheckUpdateCoroutine(model, null)
    override suspend fun invoke(scope: CoroutineScope) {
        val result: UpdateAppInfo = withContext(viewModel.repository.dispatchers.io) {
            viewModel.repository.fetchUpdateInfo()
        }

        // The emit runs after withContext returns, so it is back on the caller's dispatcher.
        viewModel.appInfo.emit(result)
    }
}

/*
 * Waits half a second, then sends each non-null URL from the fragment's copied-URL flow to the
 * view model for parsing without refresh.
 */
package app.home

import com.video.downloader.snapx.ui.home.HomeFragment
import kotlinx.coroutines.delay

class DelayedUrlCollector(
    private val fragment: HomeFragment
) {
    suspend fun collect() {
        delay(500L)
        fragment.copiedUrlController.urlState.collect { copiedUrl ->
            LinkHandler(fragment).handle(copiedUrl)
        }
    }

    private class LinkHandler(private val fragment: HomeFragment) {
        fun handle(copiedUrl: String?) {
            // Null emissions are dropped, and a new LinkHandler is built for each emission.
            copiedUrl?.let {
                fragment.viewModel.parseUrl(
                    url = it,
                    needRefresh = false
                )
            }
        }
    }
}

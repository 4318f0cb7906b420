package com.video.downloader.snapx.ui.home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.download.DownloadInputView
import com.downloader.snaptik.nologo.nowatermark.R
import com.video.downloader.snapx.domain.model.DownloadMediaStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.awaitMain
import testing.startMain

/** Home's jobs from the started app: a link entered in the input view, its media info, its download. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    private val main = startMain()
    private val home = main.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment

    private fun <T : View> find(root: View, type: Class<T>): List<T> =
        if (type.isInstance(root)) listOf(type.cast(root)!!)
        else (root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { find(g.getChildAt(it), type) } } ?: emptyList()

    private fun submit(url: String) {
        awaitMain { find(home.binding.recyclerView, DownloadInputView::class.java).isNotEmpty() }
        val input = find(home.binding.recyclerView, DownloadInputView::class.java).single()
        input.binding.downloadUrl.setText(url)
        input.binding.pasteButton.performClick()
    }

    private fun item(url: String) = home.viewModel._uiState.value.mediaItemUiStates?.firstOrNull { it.urlInfo.url == url }

    @Test
    fun aTypedLinkIsFetchedAndShown() {
        val url = "https://www.tiktok.com/@demo.dancer/video/7001"
        submit(url)
        awaitMain { item(url)?.status == DownloadMediaStatus.READY_TO_DOWNLOAD }
        awaitMain { find(home.binding.recyclerView, TextView::class.java).any { it.text == "A dance by the sea" } }
    }
}

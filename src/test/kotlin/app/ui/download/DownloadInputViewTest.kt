/*
 * For each MediaSource, finds the single tab whose text is that source's title and selects the
 * source. It then checks that this tab alone is styled as selected and that clicking it reports
 * the same source to the listener.
 */
package app.ui.download

import android.graphics.drawable.ColorDrawable
import com.video.downloader.snapx.domain.model.MediaSource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DownloadInputViewTest {
    @Test
    fun theTabTitledForASourceIsTheOneSelectedAndReportedForIt() {
        val view = DownloadInputView(RuntimeEnvironment.getApplication())
        var clicked: MediaSource? = null
        view.setOnTabClickListener { clicked = it }
        for (source in MediaSource.values()) {
            // single() fails if two tabs share a title or none matches.
            val tab = view.tabViews.single { it.text == view.getSourceTitle(source) }
            view.setSelectedMediaSource(source)
            view.updateTabs()
            // The selected tab is the only one whose background is not a plain ColorDrawable.
            assertEquals(listOf(tab), view.tabViews.filter { it.background !is ColorDrawable })
            tab.performClick()
            assertEquals(source, clicked)
        }
    }
}

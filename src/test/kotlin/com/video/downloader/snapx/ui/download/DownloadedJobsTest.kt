package com.video.downloader.snapx.ui.download

import android.view.View
import com.downloader.snaptik.nologo.nowatermark.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import testing.TestApi
import testing.awaitMain
import testing.texts
import testing.startMain
import java.io.File

/** The Downloaded page of the started app: what the old version saved, then deleting it all. */
// A tall screen, so that every row is laid out.
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner::class)
class DownloadedJobsTest {
    @Test
    fun theOldVersionsMediaAppearNewestFirstAndAreDeletedOneThenAll() {
        val legacy = File(TestApi.context.dataDir, "app_flutter/snapx.db")
        legacy.parentFile!!.mkdirs()
        legacy.writeText("header\n" +
            """{"value":{"url":"https://www.tiktok.com/@a/video/0","tiktok":{"des":"zero","name":"a"}}}""" + "\n" +
            """{"value":{"url":"https://www.tiktok.com/@a/video/1","tiktok":{"des":"first","name":"a"}}}""" + "\n" +
            """{"value":{"url":"https://www.tiktok.com/@a/video/2","tiktok":{"des":"second","name":"a"}}}""")
        val main = startMain()
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_dashboard
        awaitMain { main.supportFragmentManager.fragments.any { it is DownloadedVideosFragment && it.view != null } }
        val page = main.supportFragmentManager.fragments.first { it is DownloadedVideosFragment }.requireView()
        val list = page.findViewById<View>(R.id.recycler_view)
        awaitMain { texts(list).filter { it == "zero" || it == "first" || it == "second" } == listOf("second", "first", "zero") }

        // The row menu's delete asks first: cancel keeps the row, delete removes it.
        fun deleteNewest(confirm: Boolean) {
            list.findViewById<View>(R.id.icon_menu).performClick()
            val popup = ShadowPopupMenu.getLatestPopupMenu()
            shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.delete))
            ShadowDialog.getLatestDialog().findViewById<View>(if (confirm) R.id.positive_button else R.id.negative_button).performClick()
        }
        deleteNewest(confirm = false)
        deleteNewest(confirm = true)
        awaitMain { texts(list).filter { it == "zero" || it == "first" || it == "second" } == listOf("first", "zero") }

        page.findViewById<View>(R.id.delete_all).performClick()
        awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive_button).performClick()
        awaitMain { page.findViewById<View>(R.id.empty).visibility == View.VISIBLE && texts(list).none { it == "first" } }
    }
}

/*
 * Checks the Downloaded page of the started app, which lists what oldDownloads records as
 * downloads saved by the earlier version, once a start has migrated them. openDownloaded starts
 * the app, switches the bottom navigation to the dashboard, and returns the activity with the
 * DownloadedVideosFragment's view. rows keeps only the known titles from the page's texts, so
 * labels and ad text do not disturb order checks. One test covers migration and ordering, and the
 * other covers each row action and deleting everything.
 */
package com.video.downloader.snapx.ui.download

import android.content.Intent
import android.net.Uri
import android.view.View
import com.downloader.snaptik.nologo.nowatermark.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.video.downloader.snapx.ads.SnaptikNativeAdView
import com.video.downloader.snapx.ui.MainActivity
import com.video.downloader.snapx.ui.viewer.MediaViewerActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowPopupMenu
import testing.awaitMain
import testing.find
import testing.mainController
import testing.oldDownloads
import testing.texts
import testing.startMain
import java.nio.file.Paths

/** The Downloaded page of the started app, filled by what the old version saved. */
// A tall screen, so that every row is laid out.
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner::class)
class DownloadedJobsTest {
    /**
     * These are the only texts rows keeps. Asserts list them newest first.
     */
    private val titles = listOf("goal", "cake", "beach", "dance", "second", "first")

    /** Starts the app and turns to its Downloaded page. */
    private fun openDownloaded(): Pair<MainActivity, View> {
        val main = startMain()
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_dashboard
        // The fragment's view must exist before requireView, which would throw otherwise.
        awaitMain { main.supportFragmentManager.fragments.any { it is DownloadedVideosFragment && it.view != null } }
        return main to main.supportFragmentManager.fragments.first { it is DownloadedVideosFragment }.requireView()
    }

    private fun rows(list: View) = texts(list).filter { it in titles }

    @Test
    fun emptyAtFirstThenTheOldVersionsMediaOfEachPlatformNewestFirstWithAdsAndOnlyOnce() {
        val (_, empty) = openDownloaded()
        // Before any legacy record exists, the page shows its empty view.
        awaitMain { empty.findViewById<View>(R.id.empty).visibility == View.VISIBLE }
        oldDownloads(
            """{"url":"https://www.tiktok.com/@a/video/1","tiktok":{"des":"dance","name":"a"}}""",
            """{"url":"https://www.instagram.com/p/2","instagram":{"title":"beach","owner":{"username":"b"},"__type":"GraphVideo","video_url":"https://v/2.mp4"}}""",
            """{"url":"https://www.facebook.com/watch/?v=3","facebook":{"des":"cake","sd":"https://v/3.mp4"}}""",
            """{"url":"https://twitter.com/c/status/4","twitter":{"description":"goal","author_name":"c","playlists":[]}}""")
        repeat(2) { // the start that migrates them, then another that adds nothing
            // Tearing down the previous activity makes the next start a fresh one, and that start
            // runs the migration.
            mainController.pause().stop().destroy()
            val list = openDownloaded().second.findViewById<View>(R.id.recycler_view)
            // The records were written TikTok, Instagram, Facebook, Twitter, and the list shows
            // them in reverse. Seeing exactly four rows on the second pass shows that nothing was
            // migrated twice.
            awaitMain { rows(list) == listOf("goal", "cake", "beach", "dance") }
            // The platform labels follow the same order as the titles, one per row.
            assertEquals(listOf("Twitter", "Facebook", "Instagram", "TikTok"), texts(list).filter { it in listOf("TikTok", "Instagram", "Facebook", "Twitter") })
            // A native ad before the first row and before the fourth.
            awaitMain { find(list, SnaptikNativeAdView::class.java).size == 2 }
        }
    }

    @Test
    fun aRowPlaysSharesAndIsDeletedAfterAskingThenAllAre() {
        oldDownloads(
            """{"url":"https://www.tiktok.com/@a/video/1","gallery_paths":["/x/first.mp4"],"tiktok":{"des":"first","name":"a"}}""",
            """{"url":"https://www.tiktok.com/@a/video/2","gallery_paths":["/x/second.mp4"],"tiktok":{"des":"second","name":"a"}}""")
        val (main, page) = openDownloaded()
        val list = page.findViewById<View>(R.id.recycler_view)
        // "second" was recorded after "first", so it sits on top.
        awaitMain { rows(list) == listOf("second", "first") }
        // The newest row's menu.
        fun menu(item: Int) {
            // findViewById returns the first menu icon in the list, which belongs to the newest
            // row.
            list.findViewById<View>(R.id.icon_menu).performClick()
            val popup = ShadowPopupMenu.getLatestPopupMenu()
            // The item is chosen by calling the popup's click listener with it directly.
            shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
        }
        menu(R.id.play)
        // Play opens MediaViewerActivity.
        assertEquals(MediaViewerActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // The gallery's paths are a device's external storage, which Robolectric puts elsewhere.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get("/storage/emulated/0"))
        menu(R.id.share)
        // The share goes through a chooser, and its stream must be a content URI, not a file path.
        val share = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("content", share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.scheme)

        // Delete asks first: cancel keeps the row, delete removes it.
        menu(R.id.delete)
        // Canceling the confirmation keeps the row.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.negative_button).performClick()
        menu(R.id.delete)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive_button).performClick()
        // Confirming deletes only the newest row, leaving "first".
        awaitMain { rows(list) == listOf("first") }

        page.findViewById<View>(R.id.delete_all).performClick()
        // The test waits until the confirm dialog is showing before clicking its button.
        awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive_button).performClick()
        // After deleting everything, the empty view is back and no row remains.
        awaitMain { page.findViewById<View>(R.id.empty).visibility == View.VISIBLE && rows(list).isEmpty() }
    }
}

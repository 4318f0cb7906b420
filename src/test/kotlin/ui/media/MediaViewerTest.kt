/*
 * Starts the app through its splash to MainActivity, then opens MediaViewerActivity the way the
 * app does, by its start helper and MainActivity's launcher, and builds the activity from the
 * intent that launch records. It checks the pager's pages and tab indicator for a three-file post
 * and a one-file post, and counts the show_ads analytics events after each back press.
 */
package ui.media

import android.Manifest
import android.os.Looper
import android.view.View
import com.video.downloader.snapx.ui.viewer.MediaViewerActivity
import org.junit.Assert.assertEquals
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.awaitMain
import testing.startMain

/** The viewer as the started app opens it, by its own launcher. */
@RunWith(RobolectricTestRunner::class)
class MediaViewerTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun videosAndPhotosGetTheirPagesInOrderAndBackShowsTheExitPlayerAdWhenDue() {
        shadowOf(context).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // Cleared first so that only events logged during this test are compared.
        val events = FirebaseAnalytics.getInstance(context).loggedEvents.apply { clear() }
        val main = startMain() // Home preloads the app's interstitials
        fun open(vararg paths: String): MediaViewerActivity {
            MediaViewerActivity.start(main.activityResultLauncher, main, paths.toList())
            val started = shadowOf(main).nextStartedActivity
            // The activity is only created, and then the main looper is idled so that work it
            // posts while starting has run before its views are read.
            return Robolectric.buildActivity(MediaViewerActivity::class.java, started).create().get().also { shadowOf(Looper.getMainLooper()).idle() }
        }
        val activity = open("/m/a.mp4", "/m/b.jpg", "/m/c.MP4")
        val pages = (activity.binding.viewPager.adapter as MediaPagerAdapter).items
        assertEquals(listOf("/m/a.mp4", "/m/b.jpg", "/m/c.MP4"), pages.map { it.path })
        // The type follows the extension without regard to case, so c.MP4 is a VIDEO.
        assertEquals(listOf(MediaType.VIDEO, MediaType.PHOTO, MediaType.VIDEO), pages.map { it.type })
        assertEquals(View.VISIBLE to 3, activity.binding.tabIndicator.run { visibility to tabCount })
        @Suppress("DEPRECATION") activity.onBackPressed() // the exit-player ad is due: it shows, then the viewer closes
        awaitMain { activity.isFinishing }
        assertEquals(listOf("show_ads_after_play_video"), events.filter { it.startsWith("show_ads") })

        // A post of one video has no tabs; closed again within time_frequency_open_ads_when_close_video, no ad.
        val single = open("/m/d.mp4")
        assertEquals(View.GONE, single.binding.tabIndicator.visibility)
        @Suppress("DEPRECATION") single.onBackPressed()
        awaitMain { single.isFinishing }
        // Still one event: the second back press logged no new show_ads event.
        assertEquals(listOf("show_ads_after_play_video"), events.filter { it.startsWith("show_ads") })
    }
}

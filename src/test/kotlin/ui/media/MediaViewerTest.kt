package ui.media

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import com.video.downloader.snapx.ui.viewer.MediaViewerActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.awaitMain

/** The viewer as the Downloaded list starts it; the test hands it what the DI would inject. */
@RunWith(RobolectricTestRunner::class)
class MediaViewerTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun videosAndPhotosGetTheirPagesInOrder() {
        shadowOf(context).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        var started: Intent? = null
        val launcher = object : ActivityResultLauncher<Intent>() {
            override val contract = ActivityResultContracts.StartActivityForResult()
            override fun launch(input: Intent, options: ActivityOptionsCompat?) { started = input }
            override fun unregister() {}
        }
        MediaViewerActivity.start(launcher, context, listOf("/m/a.mp4", "/m/b.jpg", "/m/c.MP4"))
        val activity = Robolectric.buildActivity(MediaViewerActivity::class.java, started).create().get()
        shadowOf(Looper.getMainLooper()).idle()
        val pages = (activity.binding.viewPager.adapter as MediaPagerAdapter).items
        assertEquals(listOf("/m/a.mp4", "/m/b.jpg", "/m/c.MP4"), pages.map { it.path })
        assertEquals(listOf(MediaType.VIDEO, MediaType.PHOTO, MediaType.VIDEO), pages.map { it.type })
        assertEquals(View.VISIBLE to 3, activity.binding.tabIndicator.run { visibility to tabCount })
        @Suppress("DEPRECATION") activity.onBackPressed() // the exit-player ad, then the viewer closes
        awaitMain { activity.isFinishing }
    }
}

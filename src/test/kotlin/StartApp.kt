import android.provider.Settings
import androidx.startup.InitializationProvider
import com.video.downloader.snapx.ui.splash.SplashScreenActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.TestApi
import testing.awaitMain

/**
 * The README's start command: Robolectric as the host. It has created SnaptikApplication; this starts the
 * server stand-in and the manifest's content provider, launches the launcher activity, follows the splash and
 * prints the screen that shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        TestApi.startServer()
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.downloader.snaptik.nologo.nowatermark.androidx-startup")
        Settings.Secure.putString(TestApi.context.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        println("Showing: ${splash.javaClass.simpleName}")
        awaitMain { splash.isFinishing }
        val next = shadowOf(splash).nextStartedActivity
        val shown = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(android.app.Activity::class.java), next).setup().get()
        println("Showing: ${shown.javaClass.simpleName}")
    }
}

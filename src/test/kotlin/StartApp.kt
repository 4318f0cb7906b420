import com.video.downloader.snapx.ui.splash.SplashScreenActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.awaitMain
import testing.startHost
import testing.startProviders

/**
 * The README's start command: Robolectric as the host. It has created SnaptikApplication; this starts the
 * server stand-in and the manifest's content provider, launches the launcher activity, follows the splash and
 * prints the screen that shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        // The host and the provider start before the activity, so the splash finds them already
        // running.
        startHost()
        startProviders()
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        println("Showing: ${splash.javaClass.simpleName}")
        // Pumps the main looper until the splash finishes. The intent it started last is the next
        // screen.
        awaitMain { splash.isFinishing }
        val next = shadowOf(splash).nextStartedActivity
        // The screen is built from the recorded intent, so it gets the splash's extras. The !!
        // fails if the intent names no component.
        val shown = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(android.app.Activity::class.java), next).setup().get()
        println("Showing: ${shown.javaClass.simpleName}")
    }
}

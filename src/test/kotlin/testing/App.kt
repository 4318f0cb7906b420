package testing

import android.provider.Settings
import com.video.downloader.snapx.ui.MainActivity
import com.video.downloader.snapx.ui.splash.SplashScreenActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The controller of the last MainActivity started, to pause and resume it as the system does. */
lateinit var mainController: ActivityController<MainActivity>

/** Starts the app as Android does (the application is up; the launcher splash), and follows it to MainActivity. */
fun startMain(): MainActivity {
    TestApi.startServer()
    // A device has an id; Robolectric's settings start without one.
    Settings.Secure.putString(TestApi.context.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
    val splashController = Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
    val splash = splashController.get()
    awaitMain { splash.isFinishing }
    val next = shadowOf(splash).nextStartedActivity
    assertEquals(MainActivity::class.java.name, next.component!!.className)
    mainController = Robolectric.buildActivity(MainActivity::class.java, next).setup()
    splashController.pause().stop().destroy() // as Android ends a finished activity
    return mainController.get()
}

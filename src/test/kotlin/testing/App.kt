package testing

import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.startup.InitializationProvider
import com.video.downloader.snapx.ui.MainActivity
import com.video.downloader.snapx.ui.home.HomeFragment
import com.video.downloader.snapx.ui.menu.MenuActivity
import com.video.downloader.snapx.ui.splash.SplashScreenActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File

/** The controller of the last MainActivity started, to pause and resume it as the system does. */
lateinit var mainController: ActivityController<MainActivity>

/** The host's part beside the application that Robolectric creates: the server stand-in and a device id. */
fun startHost() {
    TestApi.startServer()
    // A device has an id; Robolectric's settings start without one. Each test's device is its own, as
    // the server stand-in keeps its referrals for the whole run.
    val resolver = TestApi.context.contentResolver
    if (Settings.Secure.getString(resolver, Settings.Secure.ANDROID_ID) == null)
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "device-${System.nanoTime()}")
}

/** Starts the manifest's content provider (androidx.startup), which Android starts with the app and Robolectric doesn't. */
fun startProviders() {
    // The authority must match the manifest's, which is the application id followed by
    // ".androidx-startup".
    Robolectric.setupContentProvider(InitializationProvider::class.java, "com.downloader.snaptik.nologo.nowatermark.androidx-startup")
}

/** The old version's downloads file as the first start finds it: a header line, then one record a line. */
fun oldDownloads(vararg records: String): File =
    File(TestApi.context.dataDir, "app_flutter/snapx.db").apply {
        // The app_flutter folder doesn't exist on a fresh device.
        parentFile!!.mkdirs()
        // Each record is wrapped as {"value":...} on its own line after the header, so two records
        // give three lines.
        writeText((listOf("header") + records.map { """{"value":$it}""" }).joinToString("\n"))
    }

/** Starts the app as Android does (the host; the launcher splash), and follows it to MainActivity. */
fun startMain(): MainActivity {
    startHost()
    val splashController = Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
    val splash = splashController.get()
    // The splash finishes itself when done. Only then is the activity it started read.
    awaitMain { splash.isFinishing }
    val next = shadowOf(splash).nextStartedActivity
    assertEquals(MainActivity::class.java.name, next.component!!.className)
    // MainActivity is built from the splash's intent, so whatever the splash put in it carries
    // over.
    mainController = Robolectric.buildActivity(MainActivity::class.java, next).setup()
    splashController.pause().stop().destroy() // as Android ends a finished activity
    return mainController.get()
}

/** Opens the Menu as a person does, from Home's toolbar, and starts the MenuActivity that it asks for. */
fun openMenu(main: MainActivity): MenuActivity {
    val toolbar = (main.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment).binding.toolbar
    // Item 0 of Home's toolbar menu is the Menu action.
    toolbar.menu.performIdentifierAction(toolbar.menu.getItem(0).itemId, 0)
    val intent = shadowOf(main).nextStartedActivity
    assertEquals(MenuActivity::class.java.name, intent.component!!.className)
    return Robolectric.buildActivity(MenuActivity::class.java, intent).setup().get()
}

/** The views of a type under root, in layout order. */
fun <T : View> find(root: View, type: Class<T>): List<T> =
    if (type.isInstance(root)) listOf(type.cast(root)!!)
    else (root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { find(g.getChildAt(it), type) } } ?: emptyList()

/** The texts shown under root, in layout order. */
fun texts(root: View): List<String> = find(root, TextView::class.java).map { it.text.toString() }

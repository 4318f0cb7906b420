/*
 * Starts the app through the testing helpers and checks start-up and exit. The splash migrates old
 * downloads into the database, and the bottom navigation and pager stay in step. The back button's
 * confirm dialog leads to staying, to rating, or to the exit ad and thank-you screen. Returning
 * from the background logs the open-app ad event. Outcomes are read from the component's database,
 * the intents of started activities, and Firebase Analytics' logged events.
 */
package com.video.downloader.snapx

import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.viewpager2.widget.ViewPager2
import com.downloader.snaptik.nologo.nowatermark.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.video.downloader.snapx.ui.exit.ExitActivity
import app.menu.RatingDialogFragment
import ui.dialog.ConfirmExitDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.TestApi
import testing.awaitMain
import testing.mainController
import testing.oldDownloads
import testing.startMain
import testing.startProviders
import com.google.firebase.analytics.FirebaseAnalytics
import java.time.Duration

/** The app as Android starts it: the launcher splash, then the main shell, then the exit flow. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun splashMigratesTheOldDatabaseOnceAndOpensTheMainScreen() {
        // oldDownloads writes one legacy record and returns its file. The start must delete that
        // file and store the record, with its "des" as the title.
        val legacy = oldDownloads("""{"url":"https://www.tiktok.com/@a/video/1","tiktok":{"des":"old","name":"a"}}""")
        startMain()
        assertFalse(legacy.exists())
        val media = runBlocking { TestApi.component.database.get().mediaDao().getMediaByUrl("https://www.tiktok.com/@a/video/1") }
        assertEquals("old", media!!.title)
    }

    @Test
    fun bottomNavigationAndPagerFollowEachOther() {
        val main = startMain()
        val pager = main.findViewById<ViewPager2>(R.id.pager)
        val nav = main.findViewById<BottomNavigationView>(R.id.nav_view)
        // Selecting the dashboard item moves the pager to page 1, and setting the pager back to 0
        // selects the home item, so each drives the other.
        nav.selectedItemId = R.id.navigation_dashboard
        awaitMain { pager.currentItem == 1 }
        pager.currentItem = 0
        awaitMain { nav.selectedItemId == R.id.navigation_home }
    }

    @Test
    fun backAsksThenCloseStaysRateRatesAndExitShowsTheAdThenTheThankYouScreen() {
        val main = startMain()
        // Presses back, waits for the confirm dialog's view, clicks the given button, and idles
        // the looper so the click's work runs.
        fun answer(button: Int) {
            @Suppress("DEPRECATION") main.onBackPressed()
            awaitMain { main.supportFragmentManager.fragments.any { it is ConfirmExitDialog && it.view != null } }
            (main.supportFragmentManager.fragments.first { it is ConfirmExitDialog } as DialogFragment).requireView().findViewById<View>(button).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        answer(R.id.close)
        // Close dismisses the dialog and keeps the activity running.
        assertTrue(main.supportFragmentManager.fragments.none { it is ConfirmExitDialog } && !main.isFinishing)
        answer(R.id.positive_button)
        // The positive button opens the rating dialog. dismissNow removes it at once, and the app
        // keeps running.
        awaitMain { main.supportFragmentManager.fragments.any { it is RatingDialogFragment } }
        (main.supportFragmentManager.fragments.first { it is RatingDialogFragment } as DialogFragment).dismissNow()
        assertFalse(main.isFinishing)
        answer(R.id.negative_button) // the exit ad shows (the stand-in's is loaded), then the thank-you screen
        awaitMain { main.isFinishing }
        // The finishing activity starts ExitActivity. That intent is then used to build the
        // thank-you screen, which must finish by itself.
        val exit = shadowOf(main).nextStartedActivity
        assertEquals(ExitActivity::class.java.name, exit.component!!.className)
        val thanks = Robolectric.buildActivity(ExitActivity::class.java, exit).setup().get()
        assertNotNull(thanks.findViewById<View>(R.id.thank_you))
        awaitMain { thanks.isFinishing }
    }

    @Test
    fun returningToTheAppShowsTheOpenAppAd() {
        startProviders()
        startMain()
        val events = FirebaseAnalytics.getInstance(TestApi.context).loggedEvents
        // Clearing the events first means only events from the return to the app are seen.
        events.clear()
        mainController.pause().stop()
        // The process counts as stopped a moment after its last activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        mainController.start().resume()
        // The return to the foreground must log "show_ads_on_resume".
        awaitMain { "show_ads_on_resume" in events }
    }
}

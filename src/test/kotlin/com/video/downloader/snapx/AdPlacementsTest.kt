package com.video.downloader.snapx

import android.os.Looper
import android.view.View
import com.downloader.snaptik.nologo.nowatermark.R
import com.google.android.gms.ads.MobileAds
import com.video.downloader.snapx.ads.SnaptikNativeAdView
import com.video.downloader.snapx.ui.MainActivity
import com.video.downloader.snapx.ui.home.HomeFragment
import com.android.billingclient.api.BillingClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.TestApi
import testing.awaitMain
import testing.find
import testing.mainController
import testing.startMain
import testing.openMenu
import ui.dialog.ConfirmExitDialog

/** The native ads of the started app's screens, and what it does when there is no ad or the user is pro. */
@RunWith(RobolectricTestRunner::class)
class AdPlacementsTest {
    @After
    fun reset() = MobileAds.setLoadsFail(false)

    /** Opens the Menu (from Home's toolbar) and the exit dialog; counts the native ads that Home, the Menu and the dialog show. */
    private fun openScreens(main: MainActivity): () -> List<Int> {
        val home = main.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
        val menu = openMenu(main)
        // Back opens the exit dialog instead of finishing.
        @Suppress("DEPRECATION") main.onBackPressed()
        awaitMain { main.supportFragmentManager.fragments.any { it is ConfirmExitDialog && it.view != null } }
        val exit = main.supportFragmentManager.fragments.first { it is ConfirmExitDialog } as ConfirmExitDialog
        // Lets pending ad loads finish before the counter is handed back.
        shadowOf(Looper.getMainLooper()).idle()
        // Returned as a function so the caller can poll it with awaitMain until the ads arrive.
        return {
            listOf(find(home.binding.recyclerView, SnaptikNativeAdView::class.java).size,
                if (menu.binding.nativeAdView.visibility == View.VISIBLE) 1 else 0,
                if (exit.binding.nativeAdView.visibility == View.VISIBLE) 1 else 0)
        }
    }

    /** Exits through the dialog: whether the thank-you screen (after the exit ad) opens. */
    private fun exit(main: MainActivity): Boolean {
        val exit = main.supportFragmentManager.fragments.first { it is ConfirmExitDialog } as ConfirmExitDialog
        exit.binding.negativeButton.performClick()
        awaitMain { main.isFinishing }
        // The thank-you screen only starts after the exit ad.
        return shadowOf(main).nextStartedActivity != null
    }

    @Test
    fun homeMenuAndTheExitDialogShowANativeAdButNotForAProUser() {
        val shown = openScreens(startMain())
        awaitMain { shown() == listOf(1, 1, 1) }
        // The first activity is torn down so the next start reads the pro state from the
        // beginning.
        mainController.pause().stop().destroy()
        BillingClient.addPurchaseForTest(TestApi.context, "pro_lifetime") // only a test's own call buys
        val pro = startMain()
        // Read at once without waiting, since ads never load for a pro user.
        assertEquals(listOf(0, 0, 0), openScreens(pro)())
        assertEquals(false, exit(pro)) // nor the exit ad
    }

    @Test
    fun whenAdsFailToLoadTheAppGoesOnWithoutThem() {
        MobileAds.setLoadsFail(true)
        val main = startMain()
        assertEquals(listOf(0, 0, 0), openScreens(main)())
        assertEquals(false, exit(main)) // the app closes with no exit ad or thank-you screen
    }
}

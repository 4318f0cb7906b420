/*
 * Opens MenuActivity from the started app's Home toolbar and checks each menu action: the update
 * check, buying pro, the entries that open screens, rating, and the referral mission. The store
 * field is the app component's data store, so premium, VIP and rated flags that one step writes
 * are the ones the menu reads. UI work is posted to the main looper, so steps either idle it or
 * poll with awaitMain before they assert.
 */
package app.menu

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.core.view.isVisible
import app.datastore.SnaptikDataStore
import app.iap.coroutines.IapDialogFragment
import app.api.ReferrerService
import app.mission.MissionDialogFragment
import helpers.PackageUtils
import app.repository.ReferrerRepository
import app.repository.registerReferrer
import app.ui.DispatcherProvider
import kotlinx.coroutines.flow.first
import com.android.billingclient.api.BillingClient
import com.downloader.snaptik.nologo.nowatermark.R
import androidx.lifecycle.lifecycleScope
import com.video.downloader.snapx.domain.model.UpdateAppInfo
import com.video.downloader.snapx.ui.menu.MenuActivity
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testing.TestApi
import testing.awaitMain
import testing.texts
import testing.startMain
import testing.openMenu
import ui.dialog.UpdateDialog

@RunWith(RobolectricTestRunner::class)
class MenuTest {
    /**
     * This is the same store instance the app uses, so a write such as setPremium reaches the
     * menu's view model.
     */
    private val store = TestApi.component.dataStore.get()

    /** The menu as a person opens it: the started app's Home toolbar. */
    private fun startMenu(): MenuActivity = openMenu(startMain())

    /** What the menu shows for the server's update info: "optional" or "forced" update dialog, "latest" toast, or nothing. */
    private fun MenuActivity.answer(status: Int, maxVersionShow: String?): String? {
        // Resetting both shadows makes getLatestDialog and getLatestToast report only what this
        // emission produced, not an earlier answer.
        ShadowDialog.reset()
        ShadowToast.reset()
        // Emitting into appInfo directly skips the server, so each call tests only how the menu
        // reacts to the given status and version.
        lifecycleScope.launch { menuViewModel.appInfo.emit(UpdateAppInfo(maxVersionShow, status, "New version", "Update now", null)) }
        // Idling runs the launched emission and whatever it posts to show a dialog or toast.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as UpdateDialog?
        return when {
            // The test reads a cancelable UpdateDialog as optional and a non-cancelable one as
            // forced. With no dialog, the toast check decides.
            dialog != null -> if (shadowOf(dialog).isCancelable) "optional" else "forced"
            ShadowToast.getLatestToast() != null -> "latest"
            else -> null
        }
    }

    @Test
    fun checkUpdateAsksTheServer() {
        val menu = startMenu()
        menu.binding.checkUpdate.performClick() // update.json: status 0
        // The toast appears only after the server's answer arrives, so the test polls instead of
        // asserting at once.
        awaitMain { ShadowToast.getLatestToast() != null }
    }

    @Test
    fun updateDialogFollowsStatusVersionAndVip() {
        val menu = startMenu()
        // A worked table with the running version 0.2.5: status 0 gives the toast; status 1 gives
        // the optional dialog for 0.2.6 or 0.2.5 and the toast for 0.2.4; status 2 forces the
        // dialog even for 0.2.4.
        assertEquals("latest", menu.answer(0, "0.2.5"))
        assertEquals("optional", menu.answer(1, "0.2.6"))
        assertEquals("optional", menu.answer(1, "0.2.5")) // this version is 0.2.5
        assertEquals("latest", menu.answer(1, "0.2.4"))
        assertEquals("forced", menu.answer(2, "0.2.4"))
        runBlocking { store.setPremium(true) }
        // Waiting until isProVersion is true makes sure the view model has seen the premium flag
        // before the next answer is read.
        awaitMain { menu.menuViewModel.isProVersion.value }
        // For a premium user even status 2 shows neither a dialog nor a toast.
        assertEquals(null, menu.answer(2, "0.2.4"))
    }

    @Test
    fun buyingProFromTheMenuStaysUnpaidUntilAPurchaseIsMade() {
        val menu = startMenu()
        menu.binding.payment.performClick()
        // The dialog's view must exist before requireView and findViewById can be used on it.
        awaitMain { menu.supportFragmentManager.fragments.any { it is IapDialogFragment && it.view != null } }
        val dialog = menu.supportFragmentManager.fragments.first { it is IapDialogFragment }.requireView()
        // The price appears after the dialog opens, so the test polls for it.
        awaitMain { texts(dialog).any { it.contains("$9.99") } }
        dialog.findViewById<View>(R.id.buy_pro).performClick()
        shadowOf(Looper.getMainLooper()).idle() // the billing stand-in answers USER_CANCELED
        // The canceled flow must leave the store without VIP.
        assertFalse(store.isVip())

        // A purchase added for "pro_lifetime" must turn the store VIP and hide the payment entry,
        // which the test polls for together.
        BillingClient.addPurchaseForTest(menu, "pro_lifetime")
        awaitMain { store.isVip() && !menu.binding.payment.isVisible }
    }

    @Test
    fun eachEntryOpensItsScreen() {
        val menu = startMenu()
        // Share and feedback each start an activity. nextStartedActivity also removes that intent,
        // so each pass reads only its own.
        for (entry in listOf(menu.binding.share, menu.binding.feedback)) {
            entry.performClick()
            assertNotNull(shadowOf(menu).nextStartedActivity)
        }
        // These three entries add a fragment. Counting fragments before the click and waiting for
        // the count to grow checks that one was added without naming its type.
        for (entry in listOf(menu.binding.introduction, menu.binding.faq, menu.binding.immunity)) {
            val shown = menu.supportFragmentManager.fragments.size
            entry.performClick()
            awaitMain { menu.supportFragmentManager.fragments.size > shown }
        }
        menu.binding.close.performClick()
        // Close must finish the menu.
        assertTrue(menu.isFinishing)
    }

    @Test
    fun ratingMarksTheAppRatedAndOpensTheStorePage() {
        val menu = startMenu()
        menu.binding.rate.performClick()
        // The rating dialog is awaited until its view exists, because its buttons are looked up on
        // that view.
        awaitMain { menu.supportFragmentManager.fragments.any { it is RatingDialogFragment && it.view != null } }
        val dialog = menu.supportFragmentManager.fragments.first { it is RatingDialogFragment }.requireView()
        // No star chosen: a toast asks for one, and no store page opens.
        dialog.findViewById<View>(R.id.btnRate).performClick()
        assertEquals(menu.getString(R.string.popup_rating_toast_no_rating), ShadowToast.getTextOfLatestToast())
        // With no rating chosen, no activity is queued.
        assertEquals(null, shadowOf(menu).nextStartedActivity)
        // Three stars keep the animation in star five's place; five (the animation) show the fifth star.
        dialog.findViewById<View>(R.id.btnStar3).performClick()
        assertEquals(View.INVISIBLE, dialog.findViewById<View>(R.id.btnStar5).visibility)
        dialog.findViewById<View>(R.id.lottieStar).performClick()
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.btnStar5).visibility)
        dialog.findViewById<View>(R.id.btnRate).performClick()
        // Each poll reads the current preferences snapshot under runBlocking, because the rated
        // flag is written asynchronously.
        awaitMain { runBlocking { store.dataStore.data.first()[SnaptikDataStore.isRatedKey] } == true }
        // The store page opens as an ACTION_VIEW intent.
        assertEquals(Intent.ACTION_VIEW, shadowOf(menu).nextStartedActivity.action)
        dialog.findViewById<View>(R.id.btnClose).performClick()
        // Close must remove the rating dialog from the fragment manager.
        awaitMain { menu.supportFragmentManager.fragments.none { it is RatingDialogFragment } }
    }

    @Test
    fun theMissionLightsALevelPerReferralFromTheServerAndSharesTheLink() = runBlocking {
        val menu = startMenu()
        // The label read from PackageUtils is both the suffix of the shared link and the key under
        // which the server counts referrals.
        val label = PackageUtils.senderLabel(menu)
        fun openMission(): View {
            // Any open mission dialog is dismissed first, so the lookup below finds the new one
            // and it reads the current count.
            menu.supportFragmentManager.fragments.filterIsInstance<MissionDialogFragment>().forEach { it.dismissNow() }
            menu.binding.mission.performClick()
            awaitMain { menu.supportFragmentManager.fragments.any { it is MissionDialogFragment && it.view != null } }
            return menu.supportFragmentManager.fragments.first { it is MissionDialogFragment }.requireView()
        }
        // A level counts as lit when its view is selected. The five flags come back in level
        // order.
        fun lit(dialog: View) = listOf(R.id.level1, R.id.level2, R.id.level3, R.id.level4, R.id.level5).map { dialog.findViewById<View>(it).isSelected }

        val first = openMission()
        // A fresh label has no referrals, so no level is lit.
        awaitMain { lit(first).none { it } }
        first.findViewById<View>(R.id.buy_pro).performClick() // the share button
        // The share is sent through a chooser, whose EXTRA_INTENT holds the actual text intent.
        val shared = shadowOf(menu).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("referrer=share_user_vip_$label"))

        // A second repository against the same test server registers installs under the menu's
        // label, as friends installing from the link would.
        val referrals = ReferrerRepository(TestApi.service(ReferrerService::class.java), DispatcherProvider())
        for (n in 1..3) referrals.registerReferrer(label, "friend$n", "friend$n") // installs from the share link
        val again = openMission()
        // Three referrals light exactly the first three levels.
        awaitMain { lit(again) == listOf(true, true, true, false, false) }
    }
}

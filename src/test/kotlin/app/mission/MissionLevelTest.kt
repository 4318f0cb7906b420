/*
 * Checks the mission's level logic against the test server. The level that MissionLoader puts into
 * MissionViewModel equals the number of referrals registered for a label.
 * MissionCollector.showLevel lights that many levels and one fewer links. Three referrals let the
 * splash's referrer refresh make the user VIP. Each instance uses a label taken from
 * System.nanoTime(), so referrals left on the server by other runs do not count here.
 */
package app.mission

import android.view.LayoutInflater
import android.widget.LinearLayout
import app.api.ReferrerService
import app.repository.ReferrerRepository
import app.repository.registerReferrer
import app.ui.DispatcherProvider
import com.downloader.snaptik.nologo.nowatermark.R
import com.video.downloader.snapx.mission.MissionViewModel
import databinding.DialogMissionBinding
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import com.video.downloader.snapx.ui.splash.SplashScreenActivity
import com.video.downloader.snapx.ui.splash.SplashScreenViewModel
import testing.startHost
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.TestApi

@RunWith(RobolectricTestRunner::class)
class MissionLevelTest {
    private val repository = ReferrerRepository(TestApi.service(ReferrerService::class.java), DispatcherProvider())
    private val viewModel = MissionViewModel(TestApi.component.dataStore.get(), repository)
    private val label = "sender${System.nanoTime()}"

    @Test
    fun levelIsTheServersReferralCount() = runBlocking {
        // The dialog layout is inflated with no parent, and the binding is then built by hand from
        // its views, in the constructor's argument order.
        val root = LayoutInflater.from(TestApi.context).inflate(R.layout.dialog_fragment_mission, null) as LinearLayout
        val binding = DialogMissionBinding(root, root.findViewById(R.id.buy_pro), root.findViewById(R.id.connect_1_2),
            root.findViewById(R.id.connect_2_3), root.findViewById(R.id.connect_3_4), root.findViewById(R.id.connect_4_5),
            root.findViewById(R.id.level1), root.findViewById(R.id.level2), root.findViewById(R.id.level3),
            root.findViewById(R.id.level4), root.findViewById(R.id.level5), root.findViewById(R.id.step_one_des), root.findViewById(R.id.step_two_des))
        // The count runs from 0 to 5. Every pass after the first registers one more install before
        // loading, so after pass n the server holds n referrals.
        for (count in 0..5) {
            if (count > 0) repository.registerReferrer(label, "friend$count", "friend$count") // an install from the share link
            // The loader runs in this test's coroutine scope, and its result is read back from
            // stateFlow.
            MissionLoader(viewModel, label).invoke(this)
            assertEquals(count, viewModel.stateFlow.value)
            MissionCollector.showLevel(binding, count)
            val lit = listOf(binding.level1, binding.level2, binding.level3, binding.level4, binding.level5).count { it.isSelected }
            val links = listOf(binding.connect1, binding.connect2, binding.connect3, binding.connect4).count { it.isSelected }
            // Worked examples: 3 referrals light levels 1 to 3 and the links 1-2 and 2-3, giving
            // (3, 2). 0 referrals give (0, 0), because maxOf stops the link count at 0 instead of
            // -1.
            assertEquals(count to maxOf(count - 1, 0), lit to links)
        }
    }

    @Test
    fun threeReferralsPutTheUserInAMissionPlan() = runBlocking {
        // Registers friend0, friend1 and friend2 under this label.
        repeat(3) { repository.registerReferrer(label, "friend$it", "friend$it") }
        startHost()
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        // The start's refresh, twice: the server records the month's plan, then its start date counts.
        repeat(2) { with(SplashScreenViewModel) { splash.viewModel.updateReferrerStatus(referrerId = label) } }
        // The VIP flag is read only after both refreshes.
        assertTrue(TestApi.component.dataStore.get().isVip())
    }
}

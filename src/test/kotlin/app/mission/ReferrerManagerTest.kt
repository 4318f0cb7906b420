/*
 * Checks ReferrerManager.registerInstallReferrer, with the install referrer supplied through
 * InstallReferrerClient.SETTING as a system property. An ordinary store referrer is ignored. A
 * share_user_vip_ referrer is registered with the server once, even when the call repeats. The
 * label is unique per run, so the server count for it starts at zero.
 */
package app.mission

import app.api.ReferrerService
import app.datastore.isReferrerRegistered
import app.repository.ReferrerRepository
import app.repository.getReferrer
import app.ui.DispatcherProvider
import com.android.installreferrer.api.InstallReferrerClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.TestApi

@RunWith(RobolectricTestRunner::class)
class ReferrerManagerTest {
    private val repository = ReferrerRepository(TestApi.service(ReferrerService::class.java), DispatcherProvider())
    private val store = TestApi.component.dataStore.get()
    private val manager = ReferrerManager(repository, store)
    private val label = "user${System.nanoTime()}"

    @After
    fun clear() {
        // The property is cleared after each test so a referrer set here cannot leak into other
        // tests in the same JVM.
        System.clearProperty(InstallReferrerClient.SETTING)
    }

    @Test
    fun registersAMissionReferrerOnceAndIgnoresOthers() = runBlocking {
        System.setProperty(InstallReferrerClient.SETTING, "utm_source=google-play&utm_medium=organic")
        manager.registerInstallReferrer(TestApi.context)
        // An organic referrer must leave the store unregistered.
        assertFalse(store.isReferrerRegistered())

        System.setProperty(InstallReferrerClient.SETTING, "share_user_vip_$label")
        manager.registerInstallReferrer(TestApi.context)
        // The repeated call must not register again; the server count for the label stays at 1.
        manager.registerInstallReferrer(TestApi.context)
        assertTrue(store.isReferrerRegistered())
        assertEquals(1, repository.getReferrer(label).numberReferrer)
    }
}

/*
 * Checks the app's DataStore. The download counter is read through IntFlowMapper2 over the raw
 * preferences flow; two increments give 2 and a reset gives 0.
 */
package app.datastore

import testing.TestApi
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SnaptikDataStoreTest {
    @Test
    fun countsDownloadsAndKeepsTheProFlag() = runBlocking {
        val store = TestApi.component.dataStore.get()
        val downloads = IntFlowMapper2(store.dataStore.data)
        store.increaseDownloadedMediaCounter()
        store.increaseDownloadedMediaCounter()
        assertEquals(2, downloads.first())
        store.resetDownloadedMediaCounter()
        assertEquals(0, downloads.first())

        // Before setPremium, the store is neither VIP nor allowed to rate. setPremium then turns
        // on VIP, rating and purchased together.
        assertFalse(store.isVip() || store.isAllowedToRate())
        store.setPremium(true)
        assertTrue(store.isVip() && store.isAllowedToRate() && store.isPurchased())
    }
}

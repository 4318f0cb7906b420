package app.menu

import android.os.Looper
import androidx.lifecycle.lifecycleScope
import app.config.RemoteConfig
import app.mediainfo.GetPackagesUseCase
import app.mediainfo.UpdateRepository
import app.repository.PurchaseRepository
import app.ui.DispatcherProvider
import com.google.gson.Gson
import com.video.downloader.snapx.ads.NativeAdsController
import com.video.downloader.snapx.common.CopiedUrlController
import com.video.downloader.snapx.domain.model.UpdateAppInfo
import com.video.downloader.snapx.iap.BillingClientLifecycle
import com.video.downloader.snapx.ui.dialog.iap.IapViewModel
import com.video.downloader.snapx.ui.menu.MenuActivity
import com.video.downloader.snapx.ui.menu.MenuViewModel
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponent
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testing.TestApi
import ui.dialog.UpdateDialog

@RunWith(RobolectricTestRunner::class)
class MenuTest {
    private val context = RuntimeEnvironment.getApplication()
    private val store = TestApi.component.dataStore.get()
    private val config = RemoteConfig(Gson())
    private val billing = BillingClientLifecycle(context, config, DispatcherProvider())
    private val viewModel = MenuViewModel(UpdateRepository(DispatcherProvider(), TestApi.dataSource()), store)

    /** MenuActivity with what step 11's DI gives it: its injected members, and its view models in its store. */
    private fun startMenu(): MenuActivity {
        val controller = Robolectric.buildActivity(MenuActivity::class.java)
        val menu = controller.get()
        val component = object : MenuInjector, DefaultViewModelFactories.ActivityEntryPoint, GeneratedComponent {
            override fun inject(activity: MenuActivity) {
                activity.billingClientLifecycle = billing
                activity.nativeAdsController = NativeAdsController(context, config, store)
                activity.copiedUrlController = CopiedUrlController(context)
            }

            override fun getHiltInternalFactoryFactory() = DefaultViewModelFactories.InternalFactoryFactory::class.java
                .getDeclaredConstructor(Set::class.java, ViewModelComponentBuilder::class.java)
                .apply { isAccessible = true }.newInstance(emptySet<String>(), null)
        }
        menu.componentManager = object : ActivityComponentManager(menu) {
            override fun generatedComponent(): Any = component
        }
        val iap = IapViewModel(PurchaseRepository(billing), GetPackagesUseCase(TestApi.dataSource(), DispatcherProvider()), store, config)
        listOf(viewModel, iap).forEach { menu.viewModelStore.put("androidx.lifecycle.ViewModelProvider.DefaultKey:" + it.javaClass.canonicalName, it) }
        return controller.setup().get()
    }

    private fun waitUntil(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!check()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** What the menu shows for the server's update info: "optional" or "forced" update dialog, "latest" toast, or nothing. */
    private fun MenuActivity.answer(status: Int, maxVersionShow: String?): String? {
        ShadowDialog.reset()
        ShadowToast.reset()
        lifecycleScope.launch { menuViewModel.appInfo.emit(UpdateAppInfo(maxVersionShow, status, "New version", "Update now", null)) }
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as UpdateDialog?
        return when {
            dialog != null -> if (shadowOf(dialog).isCancelable) "optional" else "forced"
            ShadowToast.getLatestToast() != null -> "latest"
            else -> null
        }
    }

    @Test
    fun checkUpdateAsksTheServer() {
        val menu = startMenu()
        menu.binding.checkUpdate.performClick() // update.json: status 0
        waitUntil { ShadowToast.getLatestToast() != null }
    }

    @Test
    fun updateDialogFollowsStatusVersionAndVip() {
        val menu = startMenu()
        assertEquals("latest", menu.answer(0, "0.2.5"))
        assertEquals("optional", menu.answer(1, "0.2.6"))
        assertEquals("optional", menu.answer(1, "0.2.5")) // this version is 0.2.5
        assertEquals("latest", menu.answer(1, "0.2.4"))
        assertEquals("forced", menu.answer(2, "0.2.4"))
        runBlocking { store.setPremium(true) }
        waitUntil { viewModel.isProVersion.value }
        assertEquals(null, menu.answer(2, "0.2.4"))
    }
}

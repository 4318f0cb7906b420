/*
 * Hosts the app's main screen: a ViewPager2 of pages kept in step with a bottom navigation bar,
 * plus the dialogs for updates, purchases and exiting. onCreate inflates the binding, wires the
 * pager and navigation, then starts lifecycle-bound collectors for update info, purchase events,
 * purchase state and copied-URL events. Page changes push the matching item id into the navigation
 * bar. Touches outside a focused text field hide the keyboard before normal dispatch.
 */
package com.video.downloader.snapx.ui

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.viewModels
import androidx.core.view.children
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.downloader.snaptik.nologo.nowatermark.R
import com.downloader.snaptik.nologo.nowatermark.databinding.ActivityMainBinding
import com.video.downloader.snapx.common.CopiedUrlController
import com.video.downloader.snapx.iap.BillingClientLifecycle
import com.video.downloader.snapx.ui.dialog.iap.IapViewModel
import kotlinx.coroutines.flow.collectLatest
import javax.inject.Inject
import app.ads.InterstitialAdManager
import androidx.activity.result.contract.ActivityResultContracts
import ui.dialog.ConfirmExitDialog
import ui.dialog.LoadingDialog
import ui.dialog.UpdateDialog
import app.bridge.versionCode
import main.ExitAppAction
import main.GeneratedMainActivity
import main.MainActivityHolder
import main.MainPagerAdapter
import app.ui.ScrollTouchListener
import app.ui.launchAndRepeatOnLifecycleStarted as launchWithLifecycle
import pages.PageTabs as MainPage

class MainActivity : GeneratedMainActivity() {
    /**
     * Assigned in onCreate before any other use; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: ActivityMainBinding

    @Inject
    lateinit var interstitialAdsController: InterstitialAdManager
    private val viewModel: MainViewModel by viewModels()
    private val iapViewModel: IapViewModel by viewModels()
    @JvmField
    val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        it?.let {  }
    }

    @Inject
    lateinit var billingClientLifecycle: BillingClientLifecycle

    @Inject
    lateinit var copiedUrlController: CopiedUrlController

    /**
     * Created on first show or dismiss, so no dialog exists until the purchase state first emits.
     */
    private val loadingDialog by lazy {
        LoadingDialog(this)
    }

    // Shows the background view only behind the bottom navigation item with the given id.
    fun highlightNavItem(itemId: Int) {
        val menuView = binding.navView.getChildAt(0) as BottomNavigationMenuView
        for (child in menuView.children) {
            val itemView = child as BottomNavigationItemView
            // The background view is inflated only once per item and then reused on later calls.
            var background = itemView.findViewById<View>(R.id.bottom_navigation_item_background)
            if (background == null) {
                background = LayoutInflater.from(this)
                    .inflate(R.layout.bottom_navigation_item_background_view, null, false)
                // Index 0 makes it the first child drawn, so it sits behind the item's icon and
                // label.
                itemView.addView(background, 0)
            }
            background.visibility = if (itemView.itemData?.itemId == itemId) View.VISIBLE else View.GONE
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        val onCloseApp = ExitAppAction(this)
        // The listener is tied to this activity's lifecycle and replaces any earlier one for the
        // same key, so repeated back presses do not stack exit actions.
        supportFragmentManager.setFragmentResultListener("close_app", this) { _, _ -> onCloseApp() }
        ConfirmExitDialog().show(supportFragmentManager, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Runs after the binding is set because highlightNavItem reads binding.navView.
        highlightNavItem(R.id.navigation_home)

        with(binding.pager) {
            adapter = MainPagerAdapter(this@MainActivity)
            registerOnPageChangeCallback(PageChangeListener())

            // The pager's first child is taken as its inner RecyclerView; the safe cast skips the
            // listener setup if it is not one.
            val recyclerView = this[0] as? RecyclerView
            if (recyclerView != null) {
                val touchListener = ScrollTouchListener()
                // The same listener instance receives both item touches and scroll callbacks.
                recyclerView.addOnItemTouchListener(touchListener)
                recyclerView.addOnScrollListener(touchListener)
            }
        }

        binding.navView.setOnItemSelectedListener(MainActivityHolder(this))

        launchWithLifecycle {
            // collectLatest cancels handling of an older value when a newer one arrives; statuses
            // 0 and anything above 2 show nothing.
            viewModel.updateInfo.collectLatest {
                when (it.status) {
                    0 -> {

                    }
                    1 -> {
                        // Optional update: offered while this version is not newer than maxVersionShow
                        if ("0.2.5".versionCode() <= (it.maxVersionShow?.versionCode() ?: 0)) {
                            UpdateDialog(this@MainActivity, it.updateUrl, it.title, it.message, true).show()
                        }
                    }
                    2 -> {
                        // VIP users never see this dialog, which passes false rather than true as
                        // its last argument.
                        if (!viewModel.dataStore.isVip()) {
                            UpdateDialog(this@MainActivity, it.updateUrl, it.title, it.message, false).show()
                        }
                    }
                    else -> {

                    }
                }
            }
        }

        // The billing observer is registered before purchase events are collected, so it follows
        // the activity lifecycle first.
        lifecycle.addObserver(billingClientLifecycle)

        launchWithLifecycle {
            iapViewModel.purchaseEvents.collectLatest {
                billingClientLifecycle.launchBillingFlow(this@MainActivity, it)
            }
        }

        launchWithLifecycle {
            iapViewModel.purchased.collectLatest {
                // True shows the loading dialog and false dismisses it, so the dialog mirrors the
                // latest purchase state.
                if (it) {
                    loadingDialog.show()
                } else {
                    loadingDialog.dismiss()
                }
            }
        }

        lifecycle.addObserver(copiedUrlController)

        launchWithLifecycle {
            copiedUrlController.events.collectLatest {
                // Every copied-URL event sends the pager back to its first page, whatever page is
                // showing.
                binding.pager.currentItem = 0
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Only the start of a gesture is checked, so moves and lifts pass straight through.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                // rawX and rawY are screen coordinates, matching the global rect; a field spanning
                // y 100 to 200 with a tap at y 500 loses focus and the keyboard is hidden.
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    v.clearFocus()
                    val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        // The event is always forwarded, so the tap still reaches its target.
        return super.dispatchTouchEvent(ev)
    }

    inner class PageChangeListener : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            if (position == -1) {
                return
            }

            // The position is used as an index into the page enum, so page order must match the
            // pager adapter; other pages leave the navigation selection unchanged.
            when (MainPage.values()[position]) {
                MainPage.FEED -> binding.navView.selectedItemId = R.id.navigation_home
                MainPage.DISCOVER -> binding.navView.selectedItemId = R.id.navigation_dashboard
                else -> {
                    // do nothing
                }
            }
        }
    }

}

/*
 * Builds a menu screen that gives each row its own click listener, fills in the version and title
 * text, and then collects several flows inside launchInLifecycle blocks. App info from
 * MenuViewModel decides whether to show a toast or an UpdateDialog. The pro flag hides the payment
 * row and switches the title name. IapViewModel purchase events go to BillingClientLifecycle, and
 * its purchased flag shows or hides a loading dialog. The ad and copied-URL controllers are added
 * as lifecycle observers before their flows are collected: a loaded ad is bound into the ad view,
 * and any copied-URL event closes the screen.
 */
package com.video.downloader.snapx.ui.menu

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.download.coroutines.ActionClickListener as ImmunityClickListener
import com.downloader.snaptik.nologo.nowatermark.R
import com.video.downloader.snapx.ads.NativeAdsController
import com.video.downloader.snapx.common.CopiedUrlController
import com.video.downloader.snapx.iap.BillingClientLifecycle
import com.video.downloader.snapx.ui.dialog.iap.IapViewModel
import app.bridge.versionCode
import dagger.hilt.android.AndroidEntryPoint
import databinding.MenuBinding
import ui.dialog.LoadingDialog
import ui.dialog.UpdateDialog
import extensions.applyGradient
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import app.ui.support.TabClickListener as CheckUpdateClickListener
import app.ui.support.ActivityClickListener as CloseClickListener
import app.ui.support.ControlClickListener as MissionClickListener
import app.ui.support.PlaybackModeClickListener as PaymentClickListener
import app.ui.support.AutoTrackClickListener as RateClickListener
import app.menu.FeedbackClickListener
import app.menu.HiltActivityBase
import app.menu.IntroductionClickListener
import app.menu.ShareClickListener
import app.ui.purchase.CustomToast.helper as MessageToast
import app.ui.FaqClickListener
import app.ui.launchAndRepeatOnLifecycleStarted as launchInLifecycle

@AndroidEntryPoint
class MenuActivity : HiltActivityBase() {

    /**
     * Assigned in onCreate before any listener or collector uses it, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: MenuBinding

    val menuViewModel: MenuViewModel by viewModels()
    private val iapViewModel: IapViewModel by viewModels()

    @Inject
    lateinit var billingClientLifecycle: BillingClientLifecycle

    @Inject
    lateinit var nativeAdsController: NativeAdsController

    @Inject
    lateinit var copiedUrlController: CopiedUrlController

    /**
     * Created on first use, which only comes from the purchased collector; later emissions reuse
     * the same dialog.
     */
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MenuBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.close.setOnClickListener(CloseClickListener(this, 2))
        binding.mission.setOnClickListener(MissionClickListener(this, 2))
        binding.share.setOnClickListener(ShareClickListener(this))
        binding.rate.setOnClickListener(RateClickListener(this, 1))
        binding.feedback.setOnClickListener(FeedbackClickListener(this))
        binding.checkUpdate.setOnClickListener(CheckUpdateClickListener(this, 1))
        binding.payment.setOnClickListener(PaymentClickListener(this, 1))
        binding.immunity.setOnClickListener(ImmunityClickListener(this, 1))
        binding.introduction.setOnClickListener(IntroductionClickListener(this))
        binding.faq.setOnClickListener(FaqClickListener(this, 1))
        // The literal "0.2.5" shown here is also the version compared in the status 1 branch, so
        // the two must change together.
        binding.appVersion.text = getString(
            R.string.app_version_message,
            getString(R.string.app_name),
            "0.2.5"
        )
        binding.appTitle.applyGradient()
        launchInLifecycle {
            menuViewModel.appInfo.collectLatest {
                // Status 0 always toasts that the app is up to date, 1 compares versions, and 2
                // offers an update only to non-pro users; any other status does nothing.
                when (it.status) {
                    0 -> {
                        MessageToast.show(this@MenuActivity, getString(R.string.success_latest_version_message))
                    }
                    1 -> {
                        // Offer the update while the installed version is at most maxVersionShow
                        if ("0.2.5".versionCode() <= (it.maxVersionShow?.versionCode() ?: 0)) {
                            UpdateDialog(this@MenuActivity, it.updateUrl, it.title, it.message, true).show()
                        } else {
                            MessageToast.show(this@MenuActivity, getString(R.string.success_latest_version_message))
                        }
                    }
                    2 -> {
                        // Reads isProVersion's current value when the event arrives, so becoming
                        // pro later does not close a dialog that is already open.
                        if (!menuViewModel.isProVersion.value) {
                            UpdateDialog(this@MenuActivity, it.updateUrl, it.title, it.message, false).show()
                        }
                    }
                }
            }
        }
        launchInLifecycle {
            menuViewModel.isProVersion.collect {
                // Pro users lose the payment row, and app_title is formatted with app_name_pro
                // instead of app_name.
                binding.payment.isVisible = !it
                binding.appTitle.text = if (it) getString(R.string.app_title, getString(R.string.app_name_pro)) else getString(R.string.app_title, getString(R.string.app_name))
            }
        }
        launchInLifecycle {
            iapViewModel.purchaseEvents.collectLatest {
                // Every purchase event starts a billing flow hosted by this activity.
                billingClientLifecycle.launchBillingFlow(this@MenuActivity, it)
            }
        }
        launchInLifecycle {
            iapViewModel.purchased.collectLatest {
                // true shows the loading dialog and false hides it, so the dialog follows the
                // latest purchased value.
                if (it) {
                    loadingDialog.show()
                } else {
                    loadingDialog.hide()
                }
            }
        }
        // Registered before its loadedAd flow is collected below.
        lifecycle.addObserver(nativeAdsController)
        launchInLifecycle {
            nativeAdsController.loadedAd.collectLatest {
                // A null ad hides the view and a non-null ad shows it; binding happens only for
                // non-null ads.
                binding.nativeAdView.isGone = it == null
                if (it != null) {
                    binding.nativeAdView.bindNativeAd(it)
                }
            }
        }
        lifecycle.addObserver(copiedUrlController)
        launchInLifecycle {
            copiedUrlController.events.collectLatest {
                // Any emitted event finishes the activity, whatever its value.
                finish()
            }
        }
    }
}

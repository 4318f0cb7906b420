/*
 * Shows downloaded media in a viewer screen whose setup is handed to MediaViewerSetup. Every way
 * out, back press or toolbar arrow, passes through an exit interstitial ad before the screen
 * finishes. A copied-URL event from CopiedUrlController closes the screen with RESULT_OK, and
 * start packs the media list into the launching intent and logs the click to Firebase Analytics.
 */
package com.video.downloader.snapx.ui.viewer

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import app.ads.InterstitialAdManager
import app.permission.PermissionHelper
import com.downloader.snaptik.nologo.nowatermark.databinding.ActivityMediaViewerBinding
import com.downloader.snaptik.nologo.nowatermark.R
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.video.downloader.snapx.common.CopiedUrlController
import app.ui.launchAndRepeatOnLifecycleStarted as launchWithLifecycle
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import ui.media.MediaViewerBaseActivity
import ui.media.MediaViewerSetup

class MediaViewerActivity : MediaViewerBaseActivity() {
    val permissionHelper = PermissionHelper(this)
    lateinit var binding: ActivityMediaViewerBinding private set

    @Inject
    lateinit var interstitialAdsController: InterstitialAdManager

    @Inject
    lateinit var copiedUrlController: CopiedUrlController

    override fun onBackPressed() {
        // Finishing happens inside the ad callback, whether or not the ad showed; only a shown ad
        // also logs an event.
        interstitialAdsController.showAd(InterstitialAdManager.AdPlacement.EXIT_PLAYER, this) { success ->
            if (success) {
                logEvent("show_ads_after_play_video")
            }
            finish()
        }
    }

    @SuppressLint("InflateParams")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent, which is why the InflateParams lint warning is suppressed.
        val view = layoutInflater.inflate(R.layout.activity_media_viewer, null, false)
        binding = ActivityMediaViewerBinding.bind(view)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener {
            // Sends the toolbar arrow through the same ad-then-finish path as the system back
            // press.
            onBackPressed()

        }

        // MediaViewerSetup runs once the lifecycle reaches CREATED and is suspended while below
        // it.
        lifecycleScope.launchWhenCreated(MediaViewerSetup(this))

        lifecycle.addObserver(copiedUrlController)
        launchWithLifecycle {
            // Any copied-URL event ends the viewer and reports RESULT_OK to the launcher.
            copiedUrlController.events.collectLatest {
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    companion object {
        fun start(activityResultLauncher: ActivityResultLauncher<Intent>, context: Context, medias: List<String>) {
            val intent = Intent(context, MediaViewerActivity::class.java)
            // Copied into an ArrayList because putStringArrayListExtra only takes that type.
            intent.putStringArrayListExtra("medias_bundle_key", ArrayList(medias))
            activityResultLauncher.launch(intent)
            logEvent("click_play_video_downloaded")
        }

        private fun logEvent(eventName: String) {
            Firebase.analytics
                .logEvent(eventName, null)
        }
    }
}

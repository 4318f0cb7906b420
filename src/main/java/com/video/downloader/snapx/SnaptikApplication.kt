package com.video.downloader.snapx

import androidx.lifecycle.ProcessLifecycleOwner
import app.ads.OpenAppAdsHolder
import app.di.BaseSnapApplication
import app.mission.ReferrerManager
import app.startup.KronosClockManager
import app.startup.RemoteConfigInitializer
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The application: the Hilt singleton component fills its fields, then it fetches the remote
 * config, syncs the clock, reads the install referrer and lets the open app ads follow the app.
 */
class SnaptikApplication : BaseSnapApplication() {
    lateinit var remoteConfigInitializer: RemoteConfigInitializer
    lateinit var openAppAdsHolder: OpenAppAdsHolder
    lateinit var referrerManager: ReferrerManager
    lateinit var kronosClockManager: KronosClockManager

    override fun onCreate() {
        // super comes first because the Hilt component fills the lateinit fields there. Reading
        // them before it throws.
        super.onCreate()
        // Registered both for activity callbacks and on the process lifecycle, so the controller
        // sees each activity and the app's foreground changes.
        registerActivityLifecycleCallbacks(openAppAdsHolder.controller)
        ProcessLifecycleOwner.get().lifecycle.addObserver(openAppAdsHolder.controller)
        // Started before the config fetch and does not wait for it.
        kronosClockManager.syncInBackground()
        MainScope().launch {
            remoteConfigInitializer.fetchAndActivate()
            // Runs only after fetchAndActivate resumes, so the referrer is read after the config
            // fetch ends.
            referrerManager.registerInstallReferrer(this@SnaptikApplication)
        }
    }
}

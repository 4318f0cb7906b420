package app.home

import app.ui.IntentHelper
import com.video.downloader.snapx.ui.home.HomeFragment

/** The share prompt's action: share the app's store link. */
class ShareAppLambda(private val fragment: HomeFragment) : () -> Unit {
    /**
     * requireContext throws if the fragment is no longer attached when the prompt's action runs.
     */
    override fun invoke() = IntentHelper.shareApp(fragment.requireContext())
}

/*
 * Shows a swipeable viewer for media paths handed over by the launching intent, once storage read
 * and write permissions are granted. The class is itself a suspending function of a
 * CoroutineScope, so invoking it only runs setup. Setup checks permissions, reads the path list,
 * tags each path as video or photo and gives the list to a pager adapter. The activity finishes if
 * permission is refused or the list is null or empty.
 */
package ui.media

import android.Manifest
import android.view.View
import app.permission.PermissionHelper
import com.downloader.snaptik.nologo.nowatermark.databinding.ActivityMediaViewerBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.video.downloader.snapx.ui.viewer.MediaViewerActivity
import kotlinx.coroutines.CoroutineScope

class MediaViewerSetup(private val activity: MediaViewerActivity) : suspend (CoroutineScope) -> Unit {

    /** The activity starts it as a block. */
    override suspend fun invoke(scope: CoroutineScope) = setup()

    private val binding: ActivityMediaViewerBinding get() = activity.binding

    suspend fun setup() {
        val requestResult = activity.permissionHelper.checkAndRequest(
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        )

        if (requestResult == PermissionHelper.PermissionResult.GRANTED) {
            val extraKey = "medias_bundle_key"
            val medias = activity.intent.getStringArrayListExtra(extraKey)
            if (medias.isNullOrEmpty()) {
                activity.finish()
                return
            }
            val modelList = medias.map {
                // The text after the last dot is the extension: "clip.MP4" gives "MP4", so VIDEO,
                // and "pic.jpg" gives PHOTO. A path without a dot yields the whole string, which
                // is treated as a photo.
                val extension = it.split(".").last()
                val isVideo = extension.equals("mp4", ignoreCase = true)
                MediaUiModel(it, if (isVideo) MediaType.VIDEO else MediaType.PHOTO)
            }

            binding.viewPager.adapter = MediaPagerAdapter(modelList, activity)
            // With a single item, the page indicator would show one lone tab, so it is hidden
            // instead.
            if (modelList.size > 1) {
                // The configure lambda is empty, so the tabs are unlabeled and only mark which
                // page is shown.
                TabLayoutMediator(binding.tabIndicator, binding.viewPager) { _, _ -> }.attach()
            } else {
                binding.tabIndicator.visibility = View.GONE
            }
        } else {
            activity.finish()
        }

    }
}

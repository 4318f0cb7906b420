/*
 * Renders each home UI state: it updates the list, turns the first pending error into a
 * retry/report dialog or a snackbar, shows the one-time success message with a rating or share
 * dialog, starts any auto-download and sets the toolbar for pro status. _uiState is a
 * MutableStateFlow, so collect never returns normally and needs its own coroutine.
 */
package app.home

import android.view.ViewGroup
import app.menu.RatingDialogFragment
import com.downloader.snaptik.nologo.nowatermark.R
import com.video.downloader.snapx.ui.home.HomeFragment
import app.ui.SnackbarUtils
import app.error.MediaErrorInfo
import app.dialog.BaseConfirmDialog
import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.flow.update
import app.datastore.isRated

class OnViewCreatedUiCollector(
    private val fragment: HomeFragment
) {
    // region UiState
    suspend fun collect() {
        // A fresh HomeStateHandler is built per emission and keeps no state between emissions.
        fragment.viewModel._uiState.collect { uiState ->
            HomeStateHandler(fragment).handle(uiState)
        }
    }

    private class HomeStateHandler(private val fragment: HomeFragment) {
        suspend fun handle(uiState: HomeUiState) {
            // The list is refreshed before every other step, including when the error branch below
            // exits early.
            fragment.epoxyController.setUiState(uiState)
            val parent: ViewGroup = fragment.binding.root
            // Only the first error is handled per emission, and it is passed to removeError on
            // both paths.
            uiState.errors?.firstOrNull()?.let { mediaError ->
                // Errors without a dedicated message open the retry/report dialog
                if (mediaError.messageRes != R.string.error_network_message &&
                    mediaError.messageRes != R.string.error_not_enough_disk_space_message &&
                    mediaError.messageRes != R.string.error_download_private_video_message &&
                    mediaError.messageRes != R.string.error_unsupport_link_message
                ) {
                    // Reads the flow's current value, which may be newer than the uiState passed
                    // in. The first item sets the title and the urlInfo given to both dialog
                    // actions.
                    val mediaItemUiState = fragment.viewModel._uiState.value.mediaItemUiStates?.firstOrNull()
                    // Example: an item whose media is present gets the cannot-download title,
                    // while a missing item or null media gets the get-information title.
                    val message = if (mediaItemUiState?.media != null) {
                        R.string.error_cannot_download_video_message
                    } else {
                        R.string.error_get_video_information_message
                    }
                    // Any dialog already held in errorDialog is dismissed before the new one
                    // replaces it, so only one such dialog is tracked at a time.
                    fragment.errorDialog?.dismiss()
                    // Both actions get urlInfo, which is null when there is no media item.
                    val dialog = BaseConfirmDialog(
                        context = fragment.requireContext(),
                        title = message,
                        message = R.string.popup_cannot_get_video_info_des,
                        positiveRes = R.string.cw_retry,
                        negativeRes = R.string.cw_report,
                        positive = HomeStateLambda(mediaItemUiState?.urlInfo, fragment),
                        negative = ShowMessageLambda(fragment, mediaItemUiState?.urlInfo)
                    )
                    fragment.errorDialog = dialog
                    dialog.show()
                    fragment.removeError(mediaError)
                    // Exits only the let block, so the success, auto-download and toolbar steps
                    // still run for this state.
                    return@let
                }
                // Reached only for errors carrying one of the four message resources excluded
                // above.
                when (mediaError) {
                    is MediaErrorInfo.Alert -> {
                        AlertDialog.Builder(fragment.requireContext())
                            .setMessage(null)
                            .create()
                            .show()
                    }
                    is MediaErrorInfo.Message -> {
                        // The resource id takes precedence over the raw message. When both are
                        // null, no snackbar appears.
                        val text: String? = mediaError.messageResId?.let {
                            fragment.getString(it)
                        } ?: mediaError.message
                        text?.let {
                            SnackbarUtils.show(parent, it, 2)
                        }
                    }
                    // Network always shows the fixed network message.
                    MediaErrorInfo.Network -> {
                        SnackbarUtils.show(parent, fragment.getString(R.string.error_network_message), 2)
                    }
                    is MediaErrorInfo.StringResource -> {
                        val text: String? = mediaError.messageResId?.let { fragment.getString(it) } ?: mediaError.message
                        text?.let {
                            SnackbarUtils.show(parent, it, 2)
                        }
                    }
                }
                fragment.removeError(mediaError)
            }

            if (uiState.shouldShowDownloadMediaSuccessMessage) {
                val message = fragment.getString(R.string.success_download_video_message)
                SnackbarUtils.show(fragment.binding.root, message, 1)
                if (uiState.shouldShowRatingOrSharePopup) {
                    // A user who has not rated yet gets the rating dialog; one who has is offered
                    // the share prompt instead.
                    if (!fragment.viewModel.dataStore.isRated()) {
                        RatingDialogFragment().apply {
                            onDismissCallback = null
                        }.show(fragment.childFragmentManager, "RatingDialogFragment")
                    } else {
                        BaseConfirmDialog(
                            context = fragment.requireContext(),
                            title = R.string.cw_share_app,
                            message = R.string.popup_share_message,
                            positiveRes = R.string.cw_share,
                            positive = ShareAppLambda(fragment)
                        ).show()
                    }
                }
                // Reset the flags so the message and popup are shown only once
                fragment.viewModel._uiState.update {
                    // This update emits a new state, which re-enters handle with both flags false,
                    // so the branch is skipped on that pass.
                    it.copy(
                        shouldShowDownloadMediaSuccessMessage = false,
                        shouldShowRatingOrSharePopup = false
                    )
                }
            }

            // The first item flagged isAutoDownload is downloaded with its first quality option.
            // The quality is null when the media or its quality list is missing or empty.
            val newMediaItem = uiState.mediaItemUiStates?.firstOrNull { it.isAutoDownload == true }
            val newQuality = newMediaItem?.media?.let { it.videoQualityItems?.firstOrNull() }
            if (newMediaItem != null) {
                fragment.requestPermissionAndDownloadVideo(
                    item = newMediaItem,
                    quality = newQuality
                )
            }

            val isUserPro = uiState.isProUser
            val toolbar = fragment.binding.toolbar
            // The buy entry is hidden for pro users and shown otherwise, and the title below
            // switches on the same flag.
            val buyMenuItem = toolbar.menu.findItem(R.id.buy_pro)
            buyMenuItem.isVisible = !isUserPro

            toolbar.title = fragment.getString(
                if (isUserPro) R.string.app_name_pro else R.string.app_name
            )
        }

    }
    // endregion

}

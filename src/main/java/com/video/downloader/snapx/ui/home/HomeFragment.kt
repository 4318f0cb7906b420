/*
 * Runs the home screen. It inflates a view binding, wires the toolbar menu and an Epoxy-driven
 * list, and starts several collectors once the view exists. requestPermissionAndDownloadVideo
 * drives a download: it records the item in the view model's UI state, asks for storage
 * permission, and then does one of two things. Free users at their limit get a buy-or-watch
 * dialog, and everyone else sees a rewarded or interstitial ad before startDownload is called.
 * removeError edits the same state flow directly.
 */
package com.video.downloader.snapx.ui.home

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsHolder
import app.ads.InterstitialAdManager
import app.ads.RewardedAdManager
import app.config.RemoteConfig
import app.dialog.BaseConfirmDialog
import app.error.MediaErrorInfo
import app.home.DelayedUrlCollector
import app.home.MediaItemUiState
import app.home.copy
import app.home.updateMediaItem
import androidx.lifecycle.ViewUtils.setupFragmentToolbar
import app.carousel.CarouselRefresher.refreshOnAdapterChange
import com.video.downloader.snapx.ui.menu.MenuActivity
import kotlinx.coroutines.launch
import app.home.HiltFragmentBase
import app.home.HomeMediaActions
import app.home.OnViewCreatedAdCollector
import app.home.OnViewCreatedNativeAdCollector
import app.home.OnViewCreatedUiCollector
import app.iap.coroutines.IapDialogFragment
import app.permission.PermissionHelper
import app.permission.PermissionHelper.PermissionResult
import app.signals.FragmentHomeBinding
import app.ui.SnackbarUtils
import com.video.downloader.snapx.ads.NativeAdsController
import com.video.downloader.snapx.common.CopiedUrlController
import com.video.downloader.snapx.domain.model.Media
import com.video.downloader.snapx.domain.model.VideoQualityItem
import com.downloader.snaptik.nologo.nowatermark.R
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.flow.update
import javax.inject.Inject
import kotlin.random.Random

/**
 * The injected controllers are lateinit, so reading one before injection throws
 * UninitializedPropertyAccessException.
 */
class HomeFragment : HiltFragmentBase() {
    private var _binding: FragmentHomeBinding? = null
    /**
     * Throws a NullPointerException when read before onCreateView or after onDestroyView, because
     * the backing field is null outside that window.
     */
    val binding get() = _binding!!

    @Inject
    lateinit var nativeAdsController: NativeAdsController

    @Inject
    lateinit var epoxyController: HomeEpoxyController

    @Inject
    lateinit var interstitialAdsController: InterstitialAdManager

    @Inject
    lateinit var rewardedAdsController: RewardedAdManager

    @Inject
    lateinit var remoteConfig: RemoteConfig

    @Inject
    lateinit var copiedUrlController: CopiedUrlController

    val viewModel: HomeViewModel by viewModels()
    var errorDialog: BaseConfirmDialog? = null
    private val permissionManager = PermissionHelper(this)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentHomeBinding.inflate(inflater, container, false)
        this._binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the old view hierarchy be released while the fragment
        // instance lives on, for example on the back stack.
        this._binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setOnMenuItemClickListener {
            // Any exception from starting the menu screen is swallowed here.
            runCatching {
                with(binding.toolbar.context) {
                    startActivity(Intent(this, MenuActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    })
                }
            }
            // Returning false reports the menu click as not consumed.
            false
        }
        setupFragmentToolbar(binding.toolbar)

        // Callbacks are set before the controller is attached to the list, so list actions route
        // to this fragment from the first build.
        epoxyController.setCallbacks(HomeMediaActions(this))
        binding.recyclerView.setController(epoxyController)
        refreshOnAdapterChange(binding.recyclerView)

        // Each collector runs in its own coroutine, so one suspended collect does not block the
        // others. They are cancelled when the fragment is destroyed, not when its view is.
        lifecycleScope.launch { OnViewCreatedUiCollector(this@HomeFragment).collect() }
        lifecycleScope.launch { OnViewCreatedAdCollector(this@HomeFragment).collect() }
        // Registering the controller as an observer lets it receive this fragment's lifecycle
        // events.
        lifecycle.addObserver(nativeAdsController)
        lifecycleScope.launch { OnViewCreatedNativeAdCollector(this@HomeFragment).collect() }
        lifecycleScope.launch { DelayedUrlCollector(this@HomeFragment).collect() }
    }

    /**
     * Xoá lỗi khỏi danh sách errors trong uiState
     */
    fun removeError(item: MediaErrorInfo) {
        // Works on a copy of the list. If errors is null, nothing is updated. Otherwise the first
        // element equal to item is removed and the list is written back, even if nothing matched;
        // for example [a, b] with item a becomes [b].
        viewModel._uiState.value.errors?.toMutableList()?.apply {
            remove(item)
        }?.let { errors ->
            viewModel._uiState.update {
                it.copy(errors = errors)
            }
        }
    }

    fun requestPermissionAndDownloadVideo(
        item: MediaItemUiState,
        quality: VideoQualityItem?
    ) {
        // The body runs only once the view lifecycle reaches RESUMED, and it is cancelled when the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            // Nothing happens when the item has no media.
            item.media?.let { media: Media ->
                val mediaItem = item.urlInfo

                // The state is updated before the permission prompt, so it already holds the
                // item's url info even if permission is then denied.
                viewModel._uiState.update {
                    it.updateMediaItem(mediaItem = mediaItem)
                }
                // Kiểm tra quyền lưu trữ trước khi tải video
                val granted = permissionManager.checkAndRequest(
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                    )
                )
                // ACTIVITY_DESTROYED is handled together with the denial cases.
                when (granted) {
                    PermissionResult.GRANTED -> {
                        // Kiểm tra giới hạn tải xuống cho người dùng miễn phí
                        if (viewModel._isFreeLimitReached && !viewModel.isProUser() && rewardedAdsController.rewardedAd != null) {
                            // Only free users at their limit who also have a rewarded ad loaded
                            // see this dialog. If no ad is loaded, they fall through to the normal
                            // ad flow below.
                            BaseConfirmDialog(
                                requireContext(),
                                R.string.popup_max_free_download_title,
                                R.string.popup_max_free_download_message,
                                R.string.cw_buy_pro,
                                R.string.watch_ads,
                                onPositive = {
                                    IapDialogFragment.show(childFragmentManager)
                                },
                                onNegative = {
                                    rewardedAdsController.showRewardedAd(
                                        requireActivity(),
                                        HomeFragmentRewardedAdHandler(this@HomeFragment),
                                        ShowAdsLimitDownloadVideoEvent()
                                    )
                                }
                            ).show()
                            // Returning here leaves the next step to whichever dialog action the
                            // user picks.
                            return@launchWhenResumed
                        }

                        // The remote value acts as a percentage. Random.nextInt(1, 101) yields 1
                        // to 100, so with percent 30 the rewarded path is taken about 30 times in
                        // 100. A value of 0 or less never takes it, and 100 or more always does.
                        val percent =
                            remoteConfig.getLong("percent_show_video_ads_user_download")

                        // Quyết định xem có nên hiển thị một rewarded ad hay không dựa trên một tỷ lệ phần trăm
                        if (Random.nextInt(1, 101) <= percent) {
                            // Hiển thị rewarded ad nếu điều kiện được đáp ứng
                            rewardedAdsController.showRewardedAd(
                                requireActivity(),
                                { isWatchedAds ->
                                    if (isWatchedAds) {
                                        // On this path the download starts only when the rewarded
                                        // ad reports it was watched.
                                        viewModel.startDownload(mediaItem, media, quality)
                                    } else {
                                        // If the ad was not watched, a snackbar is shown and the
                                        // download does not start.
                                        SnackbarUtils.show(
                                            binding.root,
                                            getString(R.string.error_view_rewarded_ad),
                                            2
                                        )
                                    }
                                },
                                AnalyticsHolder::logShowAdsDownloadVideoSuccessEvent,
                            )
                        } else {
                            // Hiển thị interstitial ad
                            interstitialAdsController.showAd(
                                InterstitialAdManager.AdPlacement.DOWNLOAD_VIDEO,
                                requireActivity(),
                            ) { isAdsShowed: Boolean ->
                                viewModel.startDownload(mediaItem, media, quality)
                                // Ghi lại sự kiện hiển thị quảng cáo
                                if (isAdsShowed) {
                                    // Unlike the rewarded path, startDownload above runs whether
                                    // or not the ad showed; only this analytics event depends on
                                    // it.
                                    Firebase.analytics.logEvent("show_ads_download_video", null)
                                }
                            }
                        }
                    }

                    // Every result other than GRANTED resets the item through onPermissionDenied.
                    // It then shows a dialog whose positive action opens the system app details
                    // screen.
                    PermissionResult.DENIED,
                    PermissionResult.DENIED_DONT_ASK_AGAIN,
                    PermissionResult.DENIED_WITHOUT_DIALOG, PermissionResult.ACTIVITY_DESTROYED -> {
                        // Cập nhật trạng thái nếu quyền bị từ chối
                        viewModel.onPermissionDenied(mediaItem)

                        // Hiển thị dialog yêu cầu cấp quyền lưu trữ
                        BaseConfirmDialog(
                            requireContext(),
                            R.string.request_storage_permission_title,
                            R.string.request_storage_permission_message,
                            R.string.cw_ok,
                            R.string.cw_cancel,
                            onPositive = {
                                context?.let {
                                    // Failures to open the settings screen are swallowed, and the
                                    // action does nothing when the fragment has no context.
                                    runCatching {
                                        val intent =
                                            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                                                // The URI names a fixed package string rather than
                                                // the running context's package name.
                                                data = Uri.fromParts(
                                                    "package",
                                                    "com.downloader.snaptik.nologo.nowatermark",
                                                    null
                                                )
                                            }
                                        it.startActivity(intent)
                                    }
                                }
                            }
                        ).show()
                    }
                }
            }
        }
    }
}

/*
 * Routes each action from the home screen's list controller to the fragment and its view model.
 * The class keeps only the fragment, and each handler reaches the view model, child fragment
 * manager or context through it when the handler is called. Changes to the UI state go through
 * compare-and-set loops on the view model's state flow. Downloads are paused, resumed or cancelled
 * either by the view model or directly through the shared task registry and executor. Dialogs and
 * sheets open on the fragment's child fragment manager, and some handlers start activities or log
 * analytics events.
 */
package app.home;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;


import app.bridge.Booleans;
import androidx.lifecycle.ViewModelKt;

import app.config.RemoteConfig;
import app.iap.coroutines.IapDialogFragment;
import app.recommend.RecommendationVideoPlayerBottomSheetFragment;
import app.signals.Checks;


import kotlin.collections.CollectionsKt;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.video.downloader.snapx.domain.model.DownloadMediaStatus;
import com.video.downloader.snapx.domain.model.RecommendationApp;
import com.video.downloader.snapx.domain.model.RecommendationVideo;
import com.video.downloader.snapx.domain.model.VideoQualityItem;
import com.video.downloader.snapx.ui.home.HomeEpoxyController;
import com.video.downloader.snapx.ui.home.HomeFragment;
import com.video.downloader.snapx.ui.home.HomeViewModel;
import com.video.downloader.snapx.ui.recommendation.RecommendationActivity;
import com.video.downloader.snapx.ui.viewer.MediaViewerActivity;

import downloads.DownloadJob;
import downloads.DownloadTaskRegistry;

import executors.TaskExecutorHolder;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.ui.IntentHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;

import app.download.DownloadEvent;
import com.video.downloader.snapx.domain.model.MediaSource;
import mediadata.UrlInfo;


import results.ResultListenerAdapter;

import tasks.DownloadTask;

import ui.dialog.DownloadOrUpgradeDialog;

public final class HomeMediaActions implements HomeEpoxyController.Callbacks {
    /**
     * Every callback uses this fragment to reach the view model, the managers and the context; it
     * is set once, in the constructor.
     */
    public final HomeFragment fragment;

    /**
     * Switches a download between paused and running, and does nothing for an item that has no
     * downloading id. Only PAUSED resumes the download; every other status, DOWNLOADING included,
     * goes to the view model's pause.
     */
    @Override
    public final void onMediaItemPrimaryAction(MediaItemUiState mediaItemUiState) {
        HomeFragment homeFragment = this.fragment;
        HomeViewModel viewModel = homeFragment.getViewModel();
        Objects.requireNonNull(viewModel);
        Long downloadingId = mediaItemUiState.downloadingId;
        if (downloadingId != null) {
            long longValue = downloadingId.longValue();
            if (mediaItemUiState.status == DownloadMediaStatus.PAUSED) {
                UrlInfo urlInfo = mediaItemUiState.urlInfo;
                // isRendered picks how to resume: true resumes from a stored completed event
                // inside a coroutine, false resubmits the task from the registry.
                boolean isRendered = mediaItemUiState.isRendered();
                MutableStateFlow stateStore = viewModel.get_uiState();
                // Retry until the state update wins the compare-and-set.
                while (true) {
                    // The value is read again on each pass so that a concurrent update is not
                    // overwritten. Mask 16378 (0x3FFA) leaves 0x4 as the only field bit clear, so
                    // the status becomes DOWNLOADING while media, progress, ids, counts and paths
                    // keep their current values; the error becomes null and the auto-download flag
                    // false.
                    Object value = stateStore.getValue();
                    if (stateStore.compareAndSet(value, HomeUiState.updateMediaItem((HomeUiState) value, urlInfo,
                            null, DownloadMediaStatus.DOWNLOADING, null, null, null, null, null, null, false, null, null,
                            null, false, 16378))) {
                        break;
                    }
                }
                Object match = null;
                if (isRendered) {
                    // Searches linearly for the first completed event whose download id equals
                    // this item's id.
                    Iterator<DownloadEvent.Completed> iterator =
                            viewModel.get_completedEvents().iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        DownloadEvent.Completed next = iterator.next();
                        if (next.getDownloadId() == longValue) {
                            match = next;
                            break;
                        }
                    }
                    DownloadEvent.Completed downloadCompletedEvent = (DownloadEvent.Completed) match;
                    // When no event matches, the method returns without resuming, although the
                    // status was already set to DOWNLOADING above.
                    if (downloadCompletedEvent == null) {
                        return;
                    }
                    // The resume work runs in the view model's coroutine scope and not on this
                    // callback.
                    Booleans.launch(
                            ViewModelKt.getViewModelScope(viewModel),
                            null, 0,
                            new ResumeDownloadCoroutine(viewModel, urlInfo, downloadCompletedEvent, longValue, null),
                            3);
                    return;
                }
                // The registry is keyed by int, so the long id is cast down for the lookup.
                DownloadTask downloadTask = DownloadTaskRegistry.getInstance().downloadTasks
                        .get((int) longValue);
                // When no task is registered, nothing is resubmitted and the item stays marked
                // DOWNLOADING.
                if (downloadTask != null) {
                    // The task is marked as queued before it is resubmitted to the shared
                    // executor. The new future replaces the old one, so later cancels act on the
                    // resubmitted job.
                    downloadTask.status = DownloadTask.QUEUED;
                    downloadTask.future = TaskExecutorHolder.getInstance().executorSupplier.executor
                            .submit(new DownloadJob(downloadTask));
                }
            } else {
                // Pauses through the view model and passes the id and the isRendered flag along.
                viewModel.pause(mediaItemUiState.urlInfo, longValue, mediaItemUiState.isRendered());
            }
        }
    }

    /**
     * Cancels the item's download through the view model; an item with no downloading id is
     * ignored.
     */
    @Override
    public final void onMediaItemSecondaryAction(MediaItemUiState mediaItemUiState) {
        Long downloadingId = mediaItemUiState.downloadingId;
        if (downloadingId != null) {
            long longValue = downloadingId.longValue();
            HomeFragment homeFragment = this.fragment;
            homeFragment.getViewModel().cancel(mediaItemUiState.urlInfo, longValue,
                    mediaItemUiState.isRendered());
        }
    }

    /**
     * Only text from which the copied-URL controller extracts a URL reaches parseUrl. This path
     * passes true, while ResolveUrlCallback, used for recommendation videos, passes false for the
     * same argument.
     */
    @Override
    public final void onUrlSubmitted(String str) {
        String extractUrl = this.fragment.getCopiedUrlController().extractUrl(str);
        if (extractUrl != null) {
            this.fragment.getViewModel().parseUrl(extractUrl, true);
        }
    }

    /**
     * Fetches media info again for the item's URL, which is the same call the retry handler makes.
     */
    @Override
    public final void onMediaItemRedownloadClicked(MediaItemUiState mediaItemUiState) {
        Checks.checkNotNullParameter(mediaItemUiState, "mediaItemUiState");
        HomeFragment homeFragment = this.fragment;
        HomeViewModel viewModel = homeFragment.getViewModel();
        Objects.requireNonNull(viewModel);
        viewModel.getMediaInfo(mediaItemUiState.urlInfo);
    }

    /**
     * A free user who picked a quality gets a dialog holding two actions: QualityPickerAction goes
     * on with the download and ShowSheetAction opens the purchase dialog. A pro user, or a click
     * with a null quality item, downloads straight away.
     */
    @Override
    public final void onVideoQualityClicked(MediaItemUiState mediaItemUiState, VideoQualityItem videoQualityItem) {
        Checks.checkNotNullParameter(mediaItemUiState, "mediaItemUiState");
        // The pro flag is read from the UI state snapshot current at click time.
        if (!((HomeUiState) this.fragment.getViewModel().get_uiState().getValue()).isProUser && videoQualityItem != null) {
            FragmentManager fragmentManager = this.fragment.getChildFragmentManager();
            Checks.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
            DownloadOrUpgradeDialog downloadOrUpgradeDialog = new DownloadOrUpgradeDialog(
                    new QualityPickerAction(this.fragment,
                            mediaItemUiState, videoQualityItem),
                    new ShowSheetAction(this.fragment));
            downloadOrUpgradeDialog.show(fragmentManager, null);
            return;
        }
        this.fragment.requestPermissionAndDownloadVideo(mediaItemUiState, videoQualityItem);
    }

    /**
     * Opens the item's own URL through IntentHelper.openUrl.
     */
    @Override
    public final void onMediaItemReportClicked(MediaItemUiState mediaItemUiState) {
        Checks.checkNotNullParameter(mediaItemUiState, "mediaItemUiState");
        // getContext() may return null when the fragment is detached; the action is then skipped silently.
        Context context = this.fragment.getContext();
        if (context != null) {
            IntentHelper.openUrl(context, mediaItemUiState.urlInfo.url);
        }
    }

    /**
     * Opens the saved files in MediaViewerActivity and logs a play event; an item with no saved
     * paths does nothing.
     */
    @Override
    public final void onMediaItemPlayClicked(MediaItemUiState mediaItemUiState) {
        Checks.checkNotNullParameter(mediaItemUiState, "mediaItemUiState");
        List<String> list = mediaItemUiState.savedMediaPaths;
        if (list != null) {
            // requireContext() is used here without a null check, unlike getContext() elsewhere.
            Context context = this.fragment.requireContext();
            Intent intent = new Intent(context, MediaViewerActivity.class);
            // The paths are copied into a new ArrayList because this extra takes an ArrayList of
            // CharSequence.
            intent.putCharSequenceArrayListExtra("medias_bundle_key", new ArrayList<>(list));
            context.startActivity(intent);
            // Lazily create the shared analytics instance.
            FirebaseAnalytics.getInstance(this.fragment.requireContext()).logEvent("click_play_video_downloaded", null);
        }
    }

    /**
     * Removes the item, matched by its URL, through the view model.
     */
    @Override
    public final void onMediaItemCloseClicked(MediaItemUiState mediaItemUiState) {
        Checks.checkNotNullParameter(mediaItemUiState, "mediaItemUiState");
        HomeFragment homeFragment = this.fragment;
        homeFragment.getViewModel().removeMediaItem(mediaItemUiState.urlInfo);
    }

    /**
     * Shares the saved files with the apps listed in remote config, then logs a share event.
     */
    @Override
    public final void onMediaItemShareClicked(MediaItemUiState mediaItemUiState) {
        Checks.checkNotNullParameter(mediaItemUiState, "mediaItemUiState");
        Context context = this.fragment.getContext();
        if (context != null) {
            List list = mediaItemUiState.savedMediaPaths;
            // With no saved paths, an empty list is shared instead of skipping the share.
            if (list == null) {
                list = CollectionsKt.emptyList();
            }
            // remoteConfig is a late-initialised property; reading it before it is set throws
            // instead of sharing.
            RemoteConfig remoteConfig = this.fragment.remoteConfig;
            if (remoteConfig != null) {
                IntentHelper.shareFiles(context, list, remoteConfig.getLinkShareApps());
            } else {
                Checks.throwUninitializedPropertyAccessException("remoteConfig");
                throw null;
            }
        }
        // Lazily create the shared analytics instance.
        FirebaseAnalytics.getInstance(this.fragment.requireContext()).logEvent("click_share_video_downloaded", null);
    }

    /**
     * Registers the result listener before showing the sheet, so a string the sheet returns under
     * DOWNLOAD_VIDEO_REQUEST reaches ResolveUrlCallback.
     */
    @Override
    public final void onRecommendationVideoClicked(RecommendationVideo recommendationVideo) {
        Checks.checkNotNullParameter(recommendationVideo, "video");
        HomeFragment homeFragment = this.fragment;
        ResolveUrlCallback resolveUrlCallback = new ResolveUrlCallback(homeFragment);
        Checks.checkNotNullParameter(homeFragment, "fragment");
        // The listener is bound to the view lifecycle owner, so it is dropped when the fragment's
        // view is destroyed.
        homeFragment.getChildFragmentManager().setFragmentResultListener("DOWNLOAD_VIDEO_REQUEST", homeFragment.getViewLifecycleOwner(), new ResultListenerAdapter(resolveUrlCallback));
        RecommendationVideoPlayerBottomSheetFragment recommendationVideoPlayerBottomSheetFragment = new RecommendationVideoPlayerBottomSheetFragment();
        recommendationVideoPlayerBottomSheetFragment.setArguments(Checks.bundleOf(new Pair<>("video", recommendationVideo)));
        recommendationVideoPlayerBottomSheetFragment.show(homeFragment.getChildFragmentManager(), null);
    }

    /**
     * Mask 1022 (0x3FE) leaves only bit 0x1 clear, so mediaItemUiStates becomes null and every
     * other field keeps its value; the loop retries until the compare-and-set succeeds.
     */
    @Override
    public final void onDownloadOtherVideoClicked() {
        HomeFragment homeFragment = this.fragment;
        MutableStateFlow stateStore = homeFragment.getViewModel().get_uiState();
        while (true) {
            Object value = stateStore.getValue();
            if (stateStore.compareAndSet(value,
                    HomeUiState.copy((HomeUiState) value, null, null, false, null, false, null, false, false, 1022))) {
                return;
            }
        }
    }

    /**
     * Fetches media info again for the item's URL, the same as the redownload handler.
     */
    @Override
    public final void onMediaItemRetryClicked(MediaItemUiState mediaItemUiState) {
        Checks.checkNotNullParameter(mediaItemUiState, "mediaItemUiState");
        HomeFragment homeFragment = this.fragment;
        homeFragment.getViewModel().getMediaInfo(mediaItemUiState.urlInfo);
    }

    /**
     * Hands the chosen source to the view model to store.
     */
    @Override
    public final void onMediaSourceSelected(MediaSource mediaSource) {
        Checks.checkNotNullParameter(mediaSource, "mediaSource");
        HomeFragment homeFragment = this.fragment;
        homeFragment.getViewModel().setMediaSource(mediaSource);
    }

    /**
     * The fragment is stored as given; nothing is read from it until a callback runs.
     */
    public HomeMediaActions(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    /**
     * A null app URL is replaced with an empty string before it is opened.
     */
    @Override
    public final void onRecommendationAppClicked(RecommendationApp recommendationApp) {
        Checks.checkNotNullParameter(recommendationApp, "app");
        Context context = this.fragment.getContext();
        if (context != null) {
            String url = recommendationApp.getUrl();
            if (url == null) {
                url = "";
            }
            IntentHelper.openUrl(context, url);
        }
    }

    /**
     * Opens RecommendationActivity with type 1; the videos header opens the same activity with
     * type 0.
     */
    @Override
    public final void onRecommendationAppsHeaderClicked() {
        Context context = this.fragment.requireContext();
        Intent intent = new Intent(context, RecommendationActivity.class);
        intent.putExtra("type", 1);
        context.startActivity(intent);
    }

    /**
     * Uses the same activity as the apps header but with type 0.
     */
    @Override
    public final void onRecommendationVideosHeaderClicked() {
        Intent intent = new Intent(this.fragment.requireContext(), RecommendationActivity.class);
        intent.putExtra("type", 0);
        this.fragment.requireContext().startActivity(intent);
    }

    /**
     * Shows the purchase dialog on the child fragment manager, the same thing ShowSheetAction
     * does.
     */
    @Override
    public final void onUpgradeClicked() {
        IapDialogFragment.Companion companion = IapDialogFragment.Companion;
        FragmentManager fragmentManager = this.fragment.getChildFragmentManager();
        Checks.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
        companion.show(fragmentManager);
    }
}

package app.home

import app.error.MediaErrorInfo
import com.video.downloader.snapx.domain.model.DownloadMediaStatus
import com.video.downloader.snapx.domain.model.Media
import com.video.downloader.snapx.domain.model.MediaSource
import com.video.downloader.snapx.domain.model.RecommendationApp
import com.video.downloader.snapx.domain.model.RecommendationVideo
import com.video.downloader.snapx.domain.model.VideoQualityItem
import mediadata.UrlInfo

/*
 * HomeUiState and MediaItemUiState are Java; their Kotlin callers use them as data classes, with
 * named arguments. These functions give them that form. `updateMediaItem` takes the argument names
 * of all its callers (in brackets, the field each one sets): urlInfo/downloadTask/mediaItem [urlInfo],
 * media/mediaInfo [media], quality/mediaQualityItem [selectedQualityItem], downloadProgress/progress,
 * sessionId/totalBytes [downloadingId], outputPath/downloadPath [savedMediaPath], totalMediaCount
 * [totalItemCount], downloadItem/downloadedMediaCount [downloadedItemCount], isProUser [isAutoDownload],
 * isRecovered/isCancelable [canReDownload], isFetchMediaInfo [shouldClearMedia]; downloadErrors,
 * currentStep and errorCode set nothing.
 */

fun HomeUiState.copy(
    mediaItemUiStates: List<MediaItemUiState>? = this.mediaItemUiStates,
    currentMediaSource: MediaSource = this.currentMediaSource,
    isLoading: Boolean = this.isLoading,
    errors: List<MediaErrorInfo>? = this.errors,
    isProUser: Boolean = this.isProUser,
    recommendationApps: List<RecommendationApp>? = this.recommendationApps,
    recommendationVideos: List<RecommendationVideo>? = this.recommendationVideos,
    isGuidelineVisible: Boolean = this.isGuidelineVisible,
    shouldShowDownloadMediaSuccessMessage: Boolean = this.shouldShowDownloadMediaSuccessMessage,
    shouldShowRatingOrSharePopup: Boolean = this.shouldShowRatingOrSharePopup,
    needShowRateApp: Boolean = shouldShowDownloadMediaSuccessMessage,
) = HomeUiState(mediaItemUiStates, currentMediaSource, isLoading, errors, isProUser, recommendationApps,
    recommendationVideos, isGuidelineVisible, needShowRateApp, shouldShowRatingOrSharePopup)

/**
 * The first non-null of urlInfo, downloadTask and mediaItem is used; mediaItem!! throws when all
 * three are missing. Each alias defaults to the name before it, so either name works. When both
 * are passed, the later one wins: progress over downloadProgress, mediaInfo over media. isProUser
 * and isFetchMediaInfo default to false, not to this state's values. The Java call always gets
 * null and 0 as its last two arguments.
 */
fun HomeUiState.updateMediaItem(
    urlInfo: UrlInfo? = null,
    downloadTask: UrlInfo? = null,
    mediaItem: UrlInfo? = null,
    media: Media? = null,
    mediaInfo: Media? = media,
    status: DownloadMediaStatus? = null,
    quality: VideoQualityItem? = null,
    mediaQualityItem: VideoQualityItem? = quality,
    downloadProgress: Int? = null,
    progress: Int? = downloadProgress,
    sessionId: Long? = null,
    totalBytes: Long? = sessionId,
    outputPath: String? = null,
    downloadPath: String? = outputPath,
    totalMediaCount: Int? = null,
    downloadItem: Int? = null,
    downloadedMediaCount: Int? = downloadItem,
    isProUser: Boolean = false,
    error: MediaErrorInfo? = null,
    isRecovered: Boolean? = null,
    isCancelable: Boolean? = isRecovered,
    isFetchMediaInfo: Boolean = false,
    downloadErrors: List<MediaErrorInfo>? = null,
    currentStep: Int? = null,
    errorCode: Int? = null,
): HomeUiState = HomeUiState.updateMediaItem(this, urlInfo ?: downloadTask ?: mediaItem!!, mediaInfo, status,
    mediaQualityItem, progress, totalBytes, downloadPath, totalMediaCount, downloadedMediaCount, isProUser, error,
    isCancelable, null, isFetchMediaInfo, 0)

/** A new item, as the Kotlin callers name its fields. */
fun MediaItemUiState(
    urlInfo: UrlInfo,
    mediaInfo: Media? = null,
    status: DownloadMediaStatus? = null,
    downloadProgress: Int = 0,
    mediaPaths: List<String?>? = null,
    isRecovered: Boolean = false,
) = MediaItemUiState(urlInfo, mediaInfo, status, null, downloadProgress, mediaPaths?.filterNotNull(), null, null, null,
    false, null, isRecovered)

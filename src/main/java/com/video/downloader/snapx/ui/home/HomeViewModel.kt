/*
 * Holds the home screen's state in one StateFlow of HomeUiState and moves each pasted link through
 * parsing, a local database lookup, a media info fetch, a download and a save. The init block
 * starts collectors that load the recommendations and keep the guideline flag, the rated flag and
 * the free-download limit in step with the data store. Download progress comes back through
 * onDownloadEvent. That method passes each event to downloadCompleted, cancel or pause, or patches
 * the item directly. Every change finds its list entry by UrlInfo and writes it through
 * updateMediaItem, so a UrlInfo that is not in the list leaves the state unchanged.
 */
package com.video.downloader.snapx.ui.home

import java.util.Locale
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.downloader.snaptik.nologo.nowatermark.R
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.video.downloader.snapx.domain.model.DownloadMediaStatus
import com.video.downloader.snapx.domain.model.Media
import com.video.downloader.snapx.domain.model.VideoQualityItem
import app.config.RemoteConfig
import app.datastore.IncrementOpenAppCounter
import app.datastore.IntFlowMapper
import app.datastore.IntFlowMapper2
import app.datastore.SnaptikDataStore
import app.download.DownloadProgress
import app.download.DownloadEvent
import mediadata.UrlInfo
import com.video.downloader.snapx.domain.model.MediaSource
import downloads.DownloadTaskRegistry
import tasks.DownloadTask
import app.home.DownloadVideosCoroutine
import app.home.HomeUiState
import app.home.MediaItemUiState
import app.home.copy
import app.home.downloadVideoWithAudio
import app.home.updateMediaItem
import app.home.SaveDownloadedMediaCoroutine
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.math.min
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import app.error.MediaErrorInfo
import parser.UrlParser
import app.mediainfo.DownloadRepository
import app.mediainfo.SaveMediaToLocalDbUseCase
import app.mediainfo.DownloadMediasUseCase
import app.mediainfo.RecommendedVideosUseCase
import app.mediainfo.DownloadMediaStore
import app.mediainfo.MediaInfoSource
import app.mediainfo.GetDownloadedMediaByUrlUseCase
import app.mediainfo.RecommendedAppsUseCase
import app.analytics.DownloadAnalytics

class HomeViewModel(
    val urlParser: UrlParser,
    val mediaInfoSource: MediaInfoSource,
    val downloadTaskRepository: DownloadMediasUseCase,
    val downloadRepository: DownloadRepository,
    val downloadStatusItemRepository: SaveMediaToLocalDbUseCase,
    val mediaLookup: GetDownloadedMediaByUrlUseCase,
    val downloadMediaStore: DownloadMediaStore,
    val recommendationRepository: RecommendedAppsUseCase,
    recommendedVideos: RecommendedVideosUseCase,
    val dataStore: SnaptikDataStore,
    val remoteConfigDataSource: RemoteConfig
) : ViewModel() {
    /**
     * Single source of screen state; every write below goes through update or updateAndGet, so
     * each change is applied atomically to the latest value.
     */
    val _uiState = MutableStateFlow(HomeUiState())
    val _isRateApp = MutableStateFlow(false)
    /**
     * Rewritten by the last collector in init each time the stored download success count changes.
     */
    var _isFreeLimitReached = false
    /**
     * Assigned only when a link fails to parse, so parseUrl then ignores the same text until it is
     * called with needRefresh.
     */
    var currentUrl: String? = null

    val _completedEvents = HashSet<DownloadEvent.Completed>()

    init {
        // Both recommendation lists load one after the other in this one coroutine, and the video
        // list is requested for the device's default country.
        viewModelScope.launch {
            _uiState.update {
                it.copy(
                    recommendationApps = recommendationRepository.getRecommendationApps()
                )
            }
            val videos = recommendedVideos.getRecommendationVideos(Locale.getDefault().country)
            _uiState.update { it.copy(recommendationVideos = videos) }
        }
        viewModelScope.launch {
            // The counter is increased before collecting starts in the same coroutine. Each
            // emitted count of 0 or 1 shows the download guideline, and 2 or more hides it.
            dataStore.increaseOpenAppCounter()
            IntFlowMapper(dataStore.dataStore.data).collectLatest { countOpenApp ->
                val needShowGuideLineDownload = if (countOpenApp > 1) false else true
                _uiState.update {
                    it.copy(isGuidelineVisible = needShowGuideLineDownload)
                }
            }
        }
        viewModelScope.launch {
            // The rated flag is copied into isProUser and into _isRateApp. When it turns true,
            // only the last entry of the list is refreshed, and only while it still waits to
            // download.
            dataStore.observeRated().collectLatest { isRateApp ->
                _uiState.update {
                    it.copy(isProUser = isRateApp)
                }
                _isRateApp.value = isRateApp
                if (isRateApp) {
                    val lastMediaItemUiState = _uiState.value.mediaItemUiStates?.lastOrNull()
                    if (lastMediaItemUiState != null && lastMediaItemUiState.status == DownloadMediaStatus.READY_TO_DOWNLOAD) {
                        _uiState.update { uiState ->
                            uiState.updateMediaItem(
                                urlInfo = lastMediaItemUiState.urlInfo,
                                isProUser = true
                            )
                        }
                    }
                }
            }
        }
        viewModelScope.launch {
            // Worked example: if max_download_free is 5, a success count of 4 leaves the flag
            // false and a count of 5 sets it true.
            IntFlowMapper2(dataStore.dataStore.data).collectLatest { downloadSuccessCount ->
                _isFreeLimitReached =
                    downloadSuccessCount >= remoteConfigDataSource.getNumber("max_download_free")
            }
        }
    }

    /**
     * The order of branches matters. A finished event on an item that is not rendered completes
     * the download even when the item was paused or cancelled. A missing item also counts as not
     * rendered. Otherwise a CANCELLED or PAUSED status wins over the event type, so a late
     * Progress event re-applies cancel or pause instead of showing progress again.
     */
    fun onDownloadEvent(urlInfo: UrlInfo, event: DownloadProgress) {
        val mediaItem = _uiState.value.findMediaItem(urlInfo)
        if (event.isFinished && mediaItem?.isRendered() != true) {
            downloadCompleted(urlInfo, event)
        } else if (mediaItem != null && mediaItem.status == DownloadMediaStatus.CANCELLED) {
            // The item's isRendered flag selects how cancel stops the work: true stops an FFmpeg
            // session, and false stops a registry task.
            cancel(urlInfo, event.state.downloadId, mediaItem.isRendered())
        } else if (mediaItem != null && mediaItem.status == DownloadMediaStatus.PAUSED) {
            val state = event.state
            // A completed file that arrives while paused keeps its output path but leaves the item
            // PAUSED.
            if (state is DownloadEvent.Completed && !mediaItem.isRendered()) {
                _uiState.update { uiState ->
                    uiState.updateMediaItem(
                        urlInfo = urlInfo,
                        status = DownloadMediaStatus.PAUSED,
                        outputPath = state.filePath,
                        downloadItem = event.downloadItem
                    )
                }
            }
            pause(urlInfo, event.state.downloadId, mediaItem.isRendered())
        } else {
            when (val state = event.state) {
                is DownloadEvent.Cancelled -> {
                    _uiState.update { uiState ->
                        uiState.updateMediaItem(
                            urlInfo = urlInfo,
                            status = DownloadMediaStatus.CANCELLED
                        )
                    }
                }

                is DownloadEvent.Completed -> downloadCompleted(urlInfo, event)

                is DownloadEvent.Failed -> {
                    _uiState.update { uiState ->
                        // Connection failures get the generic error, anything else the download error message
                        val error = if (state.error?.isConnectionError == true) {
                            MediaErrorInfo.DEFAULT
                        } else {
                            MediaErrorInfo.MessageResource(R.string.error_cannot_download_video_message)
                        }
                        uiState.updateMediaItem(
                            urlInfo = urlInfo,
                            status = if (_uiState.value.isProUser) DownloadMediaStatus.FETCHING_MEDIA_INFO_ERROR else DownloadMediaStatus.DOWNLOAD_ERROR,
                            error = error
                        ).copy(errors = listOf(error))
                    }
                }

                is DownloadEvent.Progress -> {
                    val progress = state.progress
                    // The percent is capped at 100. For example, 512 of 2048 bytes gives 25.0,
                    // which is stored as 25.
                    val percent = min(progress.currentBytes.toFloat() / progress.totalBytes * 100, 100.0f)
                    _uiState.update { uiState ->
                        uiState.updateMediaItem(
                            urlInfo = urlInfo,
                            status = DownloadMediaStatus.DOWNLOADING,
                            downloadProgress = percent.toInt(),
                            sessionId = state.downloadId
                        )
                    }
                }

                is DownloadEvent.Paused -> {
                    _uiState.update { uiState ->
                        uiState.updateMediaItem(
                            urlInfo = urlInfo,
                            status = DownloadMediaStatus.PAUSED
                        )
                    }
                }

                is DownloadEvent.Started -> {
                    _uiState.update { uiState ->
                        uiState.updateMediaItem(
                            urlInfo = urlInfo,
                            status = DownloadMediaStatus.DOWNLOADING,
                            sessionId = state.downloadId
                        )
                    }
                }
            }
        }
    }

    /**
     * The cast expects a Completed state. Callers route here only for finished events or Completed
     * states.
     */
    fun downloadCompleted(urlInfo: UrlInfo, downloadProgress: DownloadProgress) {
        val path = (downloadProgress.state as DownloadEvent.Completed).filePath
        if (downloadProgress.isFinished) {
            val mediaItem = _uiState.value.findMediaItem(urlInfo) ?: return
            // New paths are appended to any paths the item has already saved, so the save
            // coroutine receives every file. For example, an item with no saved paths and an empty
            // file path ends with an empty list.
            val paths = (mediaItem.savedMediaPaths ?: emptyList()).toMutableList()
            if (path.isNotEmpty()) {
                paths.add(path)
            }
            // With no path at all, the item becomes DOWNLOAD_ERROR and shows the
            // not-enough-disk-space message.
            if (paths.isEmpty()) {
                _uiState.update { uiState ->
                    uiState.updateMediaItem(
                        urlInfo = urlInfo,
                        status = DownloadMediaStatus.DOWNLOAD_ERROR,
                        downloadItem = downloadProgress.downloadItem
                    ).copy(
                        errors = listOf(MediaErrorInfo.MessageResource(R.string.error_not_enough_disk_space_message))
                    )
                }
            } else {
                // A success also raises needShowRateApp for the screen.
                _uiState.update { uiState ->
                    uiState.updateMediaItem(
                        urlInfo = urlInfo,
                        status = DownloadMediaStatus.DOWNLOADED,
                        outputPath = path,
                        downloadItem = downloadProgress.downloadItem,
                        isRecovered = false
                    ).copy(needShowRateApp = true)
                }
                // The item's media must already be set by the time a download finishes.
                val media = mediaItem.media!!
                viewModelScope.launch { SaveDownloadedMediaCoroutine(this@HomeViewModel, paths, media).run() }
                DownloadAnalytics.logCompleted(urlInfo.mediaSource)
            }
        } else {
            // An unfinished Completed event keeps the item DOWNLOADING but records the path
            // received so far.
            _uiState.update { uiState ->
                uiState.updateMediaItem(
                    urlInfo = urlInfo,
                    status = DownloadMediaStatus.DOWNLOADING,
                    outputPath = path,
                    downloadItem = downloadProgress.downloadItem
                )
            }
        }
    }

    fun cancel(urlInfo: UrlInfo, sessionId: Long, isFromCoroutineWorker: Boolean) {
        // The state is marked CANCELLED before the work is stopped. Any event that arrives in the
        // meantime is therefore routed back here by onDownloadEvent.
        _uiState.updateAndGet { uiState ->
            uiState.updateMediaItem(
                urlInfo = urlInfo,
                status = DownloadMediaStatus.CANCELLED,
                sessionId = sessionId
            )
        }

        if (isFromCoroutineWorker) {
            FFmpegKitConfig.nativeFFmpegCancel(sessionId)
        } else {
            // The registry is keyed by Int, so the session id is narrowed with toInt. The task is
            // removed from the registry after it is cancelled.
            DownloadTaskRegistry.getInstance().downloadTasks[sessionId.toInt()]?.let { info ->
                info.cancel()
                DownloadTaskRegistry.getInstance().downloadTasks.remove(info.id)
            }
        }
    }

    fun startDownload(urlInfo: UrlInfo, media: Media, item: VideoQualityItem?) {
        // Only a rendered Facebook quality item takes the separate video-plus-audio path. A
        // missing music value is passed on as an empty string.
        if (media.mediaSource == MediaSource.FACEBOOK && item != null && item.rendered) {
            val music = media.music ?: ""
            viewModelScope.launch { downloadVideoWithAudio(urlInfo, item, music) }
        } else {
            viewModelScope.launch { DownloadVideosCoroutine(this@HomeViewModel, media, item, urlInfo).run() }
        }
    }

    fun pause(urlInfo: UrlInfo, sessionId: Long, isFromCoroutineWorker: Boolean) {
        // Does nothing for an unknown item or for one that is already DOWNLOADED or CANCELLED, so
        // a pause never overrides a final state.
        val mediaItem = _uiState.value.findMediaItem(urlInfo) ?: return
        if (mediaItem.status != DownloadMediaStatus.DOWNLOADED && mediaItem.status != DownloadMediaStatus.CANCELLED) {
            _uiState.update { uiState ->
                uiState.updateMediaItem(
                    urlInfo = urlInfo,
                    status = DownloadMediaStatus.PAUSED,
                    sessionId = sessionId
                )
            }
            // Rendered work has no registry task, so only registry downloads get their task status
            // set to PAUSED.
            if (!isFromCoroutineWorker) {
                DownloadTaskRegistry.getInstance().downloadTasks[sessionId.toInt()]?.status = DownloadTask.PAUSED
            }
        }
    }

    fun getMediaInfo(urlInfo: UrlInfo) {
        viewModelScope.launch {
            // A retried link keeps its place in the list and has its download errors cleared. A
            // new link is added through prependMediaItem.
            _uiState.update { uiState ->
                if (_uiState.value.findMediaItem(urlInfo) != null) {
                    uiState.updateMediaItem(
                        urlInfo = urlInfo,
                        status = DownloadMediaStatus.FETCHING_MEDIA_INFO,
                        downloadErrors = emptyList(),
                        isFetchMediaInfo = true
                    )
                } else {
                    uiState.prependMediaItem(
                        MediaItemUiState(
                            urlInfo = urlInfo,
                            status = DownloadMediaStatus.FETCHING_MEDIA_INFO
                        )
                    )
                }
            }
            // The when is exhaustive over the four sources, so adding a source forces new event
            // names here and below.
            val eventName = when (urlInfo.mediaSource) {
                MediaSource.TIKTOK -> "tiktok_get_video"
                MediaSource.INSTAGRAM -> "insta_get_video"
                MediaSource.FACEBOOK -> "fb_get_video"
                MediaSource.TWITTER -> "twt_get_video"
            }
            Firebase.analytics.logEvent(eventName, null)

            // The fetch suspends. The item shows FETCHING_MEDIA_INFO until the result is written
            // back.
            val result = mediaInfoSource.fetch(urlInfo)
            val mediaInfo = result.getOrNull()

            if (result.isSuccess) {
                val success = result.getOrNull()
                _uiState.update { uiState ->
                    uiState.updateMediaItem(
                        urlInfo = urlInfo,
                        mediaInfo = success,
                        status = if (_uiState.value.isProUser) null else DownloadMediaStatus.READY_TO_DOWNLOAD,
                        isProUser = isProUser()
                    )
                }

                val eventName = when (urlInfo.mediaSource) {
                    MediaSource.TIKTOK -> "tiktok_get_video_success"
                    MediaSource.INSTAGRAM -> "insta_get_video_success"
                    MediaSource.FACEBOOK -> "fb_get_video_success"
                    MediaSource.TWITTER -> "twt_get_video_success"
                }
                Firebase.analytics.logEvent(eventName, null)

            } else {
                // Only a MediaInfoException whose message mentions error_video_private gets the
                // private-video message. Any other exception falls through to the network check.
                val e = result.exceptionOrNull() as? MediaInfoSource.MediaInfoException
                var getMediaErrorInfo: MediaErrorInfo
                if (e?.message?.contains("error_video_private") == true) {
                    getMediaErrorInfo = MediaErrorInfo.StringResource(R.string.error_download_private_video_message)
                } else {
                    val even = result.exceptionOrNull()
                    // Unknown-host and timeout failures get the generic error; every other failure
                    // gets the cannot-get-information message.
                    getMediaErrorInfo = if (even is UnknownHostException || even is SocketTimeoutException) {
                        MediaErrorInfo.DEFAULT
                    } else {
                        MediaErrorInfo.StringResource(R.string.error_get_video_information_message)
                    }
                }

                _uiState.updateAndGet { uiState ->
                    val updatedUiState =
                        uiState.updateMediaItem(
                            urlInfo = urlInfo,
                            mediaInfo = mediaInfo,
                            status = DownloadMediaStatus.FETCHING_MEDIA_INFO_ERROR,
                            error = getMediaErrorInfo
                        )
                    // Non-pro users also get the error in the screen-level errors list, while pro
                    // users only see it on the item.
                    if (_uiState.value.isProUser) updatedUiState else updatedUiState.copy(
                        errors = listOf(getMediaErrorInfo)
                    )
                }

            }
        }
    }

    /** Without storage permission the item goes back to waiting for a download. */
    fun onPermissionDenied(urlInfo: UrlInfo) {
        _uiState.update { it.updateMediaItem(urlInfo = urlInfo, status = DownloadMediaStatus.READY_TO_DOWNLOAD) }
    }

    fun isProUser(): Boolean {
        return _uiState.value.isProUser
    }

    fun parseUrl(url: String, needRefresh: Boolean) {
        if (url == currentUrl && !needRefresh) return
        viewModelScope.launch {
            // A parse failure adds the unsupported-link message to the existing errors rather than
            // replacing them. The link is then remembered so the same text is not reported twice.
            val urlInfo = runCatching { urlParser.parse(url) }.getOrElse {
                currentUrl = url
                val errors = (_uiState.value.errors ?: emptyList()) +
                    MediaErrorInfo.MessageResource(R.string.error_unsupport_link_message)
                _uiState.update { uiState ->
                    uiState.copy(errors = errors)
                }

                return@launch
            }

            // Entries are matched by UrlInfo equality, not by the raw pasted text.
            val existingMediaItemState = _uiState.value.mediaItemUiStates?.find { it.urlInfo == urlInfo }
            // A failed entry is dropped so the link is fetched again; any other existing entry is kept as is
            if (existingMediaItemState?.status == DownloadMediaStatus.FETCHING_MEDIA_INFO_ERROR || existingMediaItemState?.status == DownloadMediaStatus.DOWNLOAD_ERROR) {
                _uiState.update { uiState ->
                    uiState.removeMediaItem(urlInfo)
                }
            } else if (existingMediaItemState != null) {
                return@launch
            }

            setMediaSource(urlInfo.mediaSource)

            // The database is searched by the parsed URL. A stored media item is shown straight
            // away as DOWNLOADED at 100 percent with its saved paths, marked as recovered, and no
            // network fetch is made.
            val mediaInDb = mediaLookup.find(urlInfo.url)

            if (mediaInDb != null) {
                _uiState.update {
                    it.prependMediaItem(
                        MediaItemUiState(
                            urlInfo, mediaInfo = mediaInDb, status = DownloadMediaStatus.DOWNLOADED, downloadProgress = 100, mediaPaths = mediaInDb.mediaPaths,
                            isRecovered = true
                        )
                    )
                }
                return@launch
            }

            // getMediaInfo launches its own coroutine, so this one ends without waiting for the
            // fetch.
            getMediaInfo(urlInfo)
        }
    }

    fun removeMediaItem(urlInfo: UrlInfo) {
        // Also used by parseUrl before a failed link is fetched again.
        _uiState.update { uiState ->
            uiState.removeMediaItem(urlInfo)
        }
    }

    /**
     * Records the source of the most recently parsed link for the screen.
     */
    fun setMediaSource(mediaSource: MediaSource) {
        _uiState.update {
            it.copy(
                currentMediaSource = mediaSource
            )
        }
    }
}

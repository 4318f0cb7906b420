/*
 * Checks how HomeViewModel turns download events into changes of one media item's progress, status
 * and error. The view model is built from the app's real use cases over a Room database, the app's
 * data store and an API client for the local ApiServer. The test puts a single Twitter item into
 * _uiState, sends events for its UrlInfo, and reads the item back by url after each one.
 */
package com.video.downloader.snapx.ui.home

import androidx.room.Room
import app.api.AppApiService
import app.config.RemoteConfig
import app.converters.MediaItemsConverters
import app.converters.MediaPathsConverters
import app.converters.MediaSourceConverters
import app.converters.VideoQualityItemsConverters
import app.download.DownloadEvent
import app.download.DownloadProgress
import app.error.DownloadError
import app.error.MediaErrorInfo
import app.home.MediaItemUiState
import app.home.copy
import app.mapper.MediaMapper
import app.media.MediaSaver
import app.mediainfo.DownloadMediaStore
import app.mediainfo.DownloadMediasUseCase
import app.mediainfo.DownloadRepository
import app.mediainfo.SaveMediaToLocalDbUseCase
import app.mediainfo.GetDownloadedMediaByUrlUseCase
import app.mediainfo.MediaInfoSource
import app.mediainfo.RecommendedAppsUseCase
import app.mediainfo.RecommendedVideosUseCase
import app.repository.DownloadDataSource
import app.ui.DispatcherProvider
import com.downloader.snaptik.nologo.nowatermark.R
import com.google.gson.Gson
import com.video.downloader.snapx.data.local.room.SnaptikRoomDatabase
import com.video.downloader.snapx.domain.model.DownloadMediaStatus
import com.video.downloader.snapx.domain.model.MediaSource
import downloads.Progress
import mediadata.UrlInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.mediainfo.FileNameGenerator
import testing.TestApi

@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {
    private val context = TestApi.context
    private val gson = Gson()
    /**
     * Builds a Room database file named snaptik.db in the Robolectric app's context, with each
     * type converter passed in as an instance; the Gson-based ones share this test's gson.
     */
    private val dao = Room.databaseBuilder(context, SnaptikRoomDatabase::class.java, "snaptik.db")
        .addTypeConverter(MediaItemsConverters(gson)).addTypeConverter(MediaSourceConverters())
        .addTypeConverter(VideoQualityItemsConverters(gson)).addTypeConverter(MediaPathsConverters(gson)).build().mediaDao()
    /**
     * Taken from the running app's component rather than built here, so the view model uses the
     * same store as the rest of the app.
     */
    private val store = TestApi.component.dataStore.get()
    /**
     * TestApi.service starts the local ApiServer before it creates the service, so the
     * repository's network calls get an answer.
     */
    private val repo = DownloadDataSource(TestApi.service(AppApiService::class.java), dao, RemoteConfig(gson))
    private val dp = DispatcherProvider()
    private val vm = HomeViewModel(parser.UrlParser(), MediaInfoSource(MediaMapper(), repo, dp),
        DownloadMediasUseCase(repo, FileNameGenerator(context), MediaSaver(context), dp), DownloadRepository(repo, FileNameGenerator(context), dp),
        SaveMediaToLocalDbUseCase(repo, dp), GetDownloadedMediaByUrlUseCase(repo, dp), DownloadMediaStore(MediaSaver(context), dp),
        RecommendedAppsUseCase(repo, dp), RecommendedVideosUseCase(repo, dp), store, RemoteConfig(gson))

    /**
     * Null when the list is null or holds no item with this url; callers add !! so that a missing
     * item fails the test at once.
     */
    private fun item(url: String) = vm._uiState.value.mediaItemUiStates?.firstOrNull { it.urlInfo.url == url }

    @Test
    fun downloadEventsMoveTheItem() {
        val url = UrlInfo("https://x.com/a/status/1", MediaSource.TWITTER)
        vm._uiState.value = vm._uiState.value.prependMediaItem(MediaItemUiState(url, status = DownloadMediaStatus.DOWNLOADING))
        fun send(event: DownloadEvent) = vm.onDownloadEvent(url, DownloadProgress(event, 1, 1, false))
        fun status() = item(url.url)!!.status

        send(DownloadEvent.Progress(5, url.url, Progress(600, 500)))
        // The expected value is 100, the top of the percentage range, even though the two counts
        // given differ.
        assertEquals(100, item(url.url)!!.downloadProgress)
        send(DownloadEvent.Paused(5, url.url))
        assertEquals(DownloadMediaStatus.PAUSED, status())
        // Replaces the whole list rather than prepending, so exactly one DOWNLOADING item is found
        // and the PAUSED state does not carry into the Cancelled step.
        vm._uiState.value = vm._uiState.value.copy(mediaItemUiStates = listOf(MediaItemUiState(url, status = DownloadMediaStatus.DOWNLOADING)))
        send(DownloadEvent.Cancelled(5, url.url))
        assertEquals(DownloadMediaStatus.CANCELLED, status())
        vm._uiState.value = vm._uiState.value.copy(mediaItemUiStates = listOf(MediaItemUiState(url, status = DownloadMediaStatus.DOWNLOADING)))
        send(DownloadEvent.Failed(5, url.url, DownloadError().apply { isConnectionError = true }))
        assertEquals(DownloadMediaStatus.DOWNLOAD_ERROR to MediaErrorInfo.DEFAULT, status() to item(url.url)!!.error)
        // Sent while the item is already in DOWNLOAD_ERROR; without the connection flag, the error
        // becomes the message resource instead of DEFAULT.
        send(DownloadEvent.Failed(5, url.url, DownloadError()))
        assertEquals(MediaErrorInfo.MessageResource(R.string.error_cannot_download_video_message), item(url.url)!!.error)
    }
}

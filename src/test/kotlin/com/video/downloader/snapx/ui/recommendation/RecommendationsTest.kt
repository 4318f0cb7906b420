/*
 * Checks that the recommended apps and videos view models fill their state from the API on their
 * own, and that both lists stay empty when no server answers. Each test builds the two view
 * models, runs the main looper until neither scope has a running child job, and then reads
 * _appsState and _videosState.
 */
package com.video.downloader.snapx.ui.recommendation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.AppApiService
import app.mediainfo.RecommendedAppsUseCase
import app.mediainfo.RecommendedVideosUseCase
import app.repository.DownloadDataSource
import app.ui.DispatcherProvider
import com.video.downloader.snapx.ui.recommendation.app.RecommendationAppsViewModel
import com.video.downloader.snapx.ui.recommendation.video.RecommendationVideosViewModel
import java.net.ServerSocket
import kotlinx.coroutines.job
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import testing.TestApi
import testing.awaitMain

@RunWith(RobolectricTestRunner::class)
class RecommendationsTest {
    private val dp = DispatcherProvider()

    /**
     * True once every coroutine launched in viewModelScope has finished, and also when none was
     * launched.
     */
    private fun loaded(vm: ViewModel) = vm.viewModelScope.coroutineContext.job.children.none()

    @Test
    fun listsComeFromTheServer() {
        val source = TestApi.dataSource()
        val apps = RecommendationAppsViewModel(RecommendedAppsUseCase(source, dp))
        val videos = RecommendationVideosViewModel(RecommendedVideosUseCase(source, dp))
        awaitMain { loaded(apps) && loaded(videos) }
        assertEquals(listOf("Photo Editor", "Music Player"), apps._appsState.value.map { it.title })
        assertEquals(listOf("A dance by the sea", "A goal from midfield"), videos._videosState.value.map { it.name })
    }

    @Test
    fun aServerFailureGivesEmptyLists() {
        // Binding port 0 picks a free port and use closes it at once, so connections to that port
        // find nothing listening.
        val closed = ServerSocket(0).use { it.localPort }
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1:$closed/").addConverterFactory(GsonConverterFactory.create())
            .build().create(AppApiService::class.java)
        // Keeps the DAO and remote config of the usual data source and swaps only the API client.
        val source = TestApi.dataSource().let { DownloadDataSource(api, it.mediaDao, it.remoteConfig) }
        val apps = RecommendationAppsViewModel(RecommendedAppsUseCase(source, dp))
        val videos = RecommendationVideosViewModel(RecommendedVideosUseCase(source, dp))
        awaitMain { loaded(apps) && loaded(videos) }
        assertEquals(emptyList<Any>(), apps._appsState.value + videos._videosState.value)
    }
}

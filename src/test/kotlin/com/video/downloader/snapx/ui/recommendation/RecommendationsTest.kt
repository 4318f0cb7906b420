package com.video.downloader.snapx.ui.recommendation

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.ui.PlayerView
import app.api.AppApiService
import app.mediainfo.RecommendedAppsUseCase
import app.mediainfo.RecommendedVideosUseCase
import app.recommend.RecommendationVideoPlayerBottomSheetFragment
import app.repository.DownloadDataSource
import app.ui.DispatcherProvider
import com.downloader.snaptik.nologo.nowatermark.R
import com.video.downloader.snapx.domain.model.RecommendationVideo
import com.video.downloader.snapx.ui.recommendation.app.RecommendationAppsViewModel
import com.video.downloader.snapx.ui.recommendation.video.RecommendationVideosViewModel
import java.net.ServerSocket
import kotlinx.coroutines.job
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import testing.TestApi
import testing.awaitMain

@RunWith(RobolectricTestRunner::class)
class RecommendationsTest {
    private val dp = DispatcherProvider()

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
        val closed = ServerSocket(0).use { it.localPort }
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1:$closed/").addConverterFactory(GsonConverterFactory.create())
            .build().create(AppApiService::class.java)
        val source = TestApi.dataSource().let { DownloadDataSource(api, it.mediaDao, it.remoteConfig) }
        val apps = RecommendationAppsViewModel(RecommendedAppsUseCase(source, dp))
        val videos = RecommendationVideosViewModel(RecommendedVideosUseCase(source, dp))
        awaitMain { loaded(apps) && loaded(videos) }
        assertEquals(emptyList<Any>(), apps._appsState.value + videos._videosState.value)
    }

    /** Home shows the sheet on its childFragmentManager and listens there (HomeMediaActions). */
    @Test
    fun theSheetPlaysTheVideoAndHandsItsLinkToTheFragmentThatShowedIt() {
        val host = Fragment()
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(host, "home").commitNow()
        var received: String? = null
        host.childFragmentManager.setFragmentResultListener("DOWNLOAD_VIDEO_REQUEST", host) { _, b -> received = b.getString("download_url_key") }
        val video = RecommendationVideo("A dance", null, "https://www.tiktok.com/@demo.dancer/video/7001", null, null, TestApi.baseUrl + "files/7001/video.mp4")
        val sheet = RecommendationVideoPlayerBottomSheetFragment().apply { arguments = bundleOf("video" to video) }
        sheet.show(host.childFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()

        val player = sheet.requireView().findViewById<PlayerView>(R.id.video_view).player!!
        assertEquals(video.videoLink, player.currentMediaItem!!.localConfiguration!!.uri.toString())
        sheet.requireView().findViewById<View>(R.id.download_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(video.url, received)
    }
}

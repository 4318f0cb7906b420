package com.video.downloader.snapx.ui.download

import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import app.api.AppApiService
import app.config.RemoteConfig
import app.converters.MediaItemsConverters
import app.converters.MediaPathsConverters
import app.converters.MediaSourceConverters
import app.converters.VideoQualityItemsConverters
import app.download.coroutines.DeleteMediaCoroutine
import app.download.coroutines.DownloadedMediasUiState
import app.mediainfo.DeleteAllMediasUseCase
import app.mediainfo.DeleteDownloadedMediaUseCase
import app.mediainfo.GetDownloadedMediasUseCase
import app.repository.DownloadDataSource
import app.ui.DispatcherProvider
import com.google.gson.Gson
import com.video.downloader.snapx.data.local.room.SnaptikRoomDatabase
import com.video.downloader.snapx.domain.model.Media
import com.video.downloader.snapx.domain.model.MediaSource
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.time.Duration

/** The Downloaded page's view model over the real database, as the list and its menus drive it. */
@RunWith(RobolectricTestRunner::class)
class DownloadedVideosViewModelTest {
    private val gson = Gson()
    private val database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), SnaptikRoomDatabase::class.java, "snaptik.db")
        .addTypeConverter(MediaItemsConverters(gson)).addTypeConverter(MediaSourceConverters())
        .addTypeConverter(VideoQualityItemsConverters(gson)).addTypeConverter(MediaPathsConverters(gson)).build()
    private val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppApiService::class.java)) { _, _, _ -> null } as AppApiService
    private val source = DownloadDataSource(api, database.mediaDao(), RemoteConfig(gson))
    private val dispatchers = DispatcherProvider()
    private val old = media("https://a", 1)
    private val new = media("https://b", 2)

    @After
    fun close() = database.close()

    private fun media(url: String, createdAt: Long) = Media(url, "title", "author", "thumb", "0:10", MediaSource.TIKTOK,
        null, listOf("/a.mp4"), null, null, null, createdAt)

    private fun viewModel(): DownloadedVideosViewModel {
        runBlocking { database.mediaDao().save(old, new) }
        return DownloadedVideosViewModel(GetDownloadedMediasUseCase(source, dispatchers),
            DeleteDownloadedMediaUseCase(source, dispatchers), DeleteAllMediasUseCase(source, dispatchers), RemoteConfig(gson))
    }

    /** Runs the main looper (the view model's scope) until the state matches. */
    private fun DownloadedVideosViewModel.await(check: (DownloadedMediasUiState) -> Boolean): DownloadedMediasUiState {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (check(state.value)) return state.value
            Thread.sleep(20)
        }
        throw AssertionError("state stayed ${state.value}")
    }

    @Test
    fun deletingOneRemovesIt() {
        val vm = viewModel().apply { await { it.medias?.size == 2 } }
        vm.viewModelScope.launch { DeleteMediaCoroutine(vm, new)() }
        assertEquals(listOf(old), vm.await { it.medias?.size == 1 }.medias)
    }
}

/*
 * Keeps a state flow of downloaded medias for the UI: on creation it sets deleteAllReq, waits half
 * a second, then copies each emitted list into the state while clearing that flag.
 */
package com.video.downloader.snapx.ui.download

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.RemoteConfig
import app.download.coroutines.DownloadedMediasUiState
import app.mediainfo.DeleteAllMediasUseCase
import app.mediainfo.DeleteDownloadedMediaUseCase
import app.mediainfo.GetDownloadedMediasUseCase as ObserveDownloadedMediasUseCase
import app.download.coroutines.copy
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DownloadedVideosViewModel(
    val observeDownloadedMedias: ObserveDownloadedMediasUseCase,
    val deleteDownloadedMedia: DeleteDownloadedMediaUseCase,
    val deleteAllMedias: DeleteAllMediasUseCase,
    val remoteConfigDataSource: RemoteConfig,
) : ViewModel() {
    /**
     * Holds a default DownloadedMediasUiState until the first collected list replaces it.
     */
    val state = MutableStateFlow<DownloadedMediasUiState>(
        DownloadedMediasUiState(),
    )

    init {
        viewModelScope.launch {
            state.update {
                it.copy(
                    deleteAllReq = true,
                )
            }
            // Runs before subscribing, so deleteAllReq stays true for at least 500 ms.
            delay(500)
            // Each emitted list replaces medias as a whole and resets deleteAllReq to false.
            observeDownloadedMedias()
                .collectLatest { medias ->
                    state.update {
                        it.copy(
                            medias = medias,
                            deleteAllReq = false,
                        )
                    }
                }
        }
    }
}

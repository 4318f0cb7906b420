/*
 * Fetches app update info once when the view model is created and publishes it on a shared flow.
 */
package com.video.downloader.snapx.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.video.downloader.snapx.domain.model.UpdateAppInfo
import app.datastore.SnaptikDataStore
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.mediainfo.UpdateRepository

class MainViewModel(
    private val updateRepository: UpdateRepository,
    val dataStore: SnaptikDataStore
) : ViewModel() {
    /**
     * Default settings keep no replay, so a collector that subscribes after the emit misses the
     * value.
     */
    val updateInfo = MutableSharedFlow<UpdateAppInfo>()


    init {
        viewModelScope.launch {
            val info = withContext(updateRepository.dispatchers.io) {
                updateRepository.fetchUpdateInfo()
            }
            updateInfo.emit(info)
        }
    }
}

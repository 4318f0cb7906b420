package com.video.downloader.snapx.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.video.downloader.snapx.domain.model.UpdateAppInfo
import datastore.AppDataStore
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.UpdateRepository

class MainViewModel(
    private val updateRepository: UpdateRepository,
    private val dataStore: AppDataStore
) : ViewModel() {
    val updateInfo = MutableSharedFlow<UpdateAppInfo>()


    init {
        viewModelScope.launch {
            val info = withContext(updateRepository.getDependencies().getDispatcher()) {
                updateRepository.fetchUpdateInfo()
            }
            updateInfo.emit(info)
        }
    }
}

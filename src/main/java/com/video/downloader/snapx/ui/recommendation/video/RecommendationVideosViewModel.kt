/*
 * Loads recommended videos for the device's default locale country once, in viewModelScope at
 * creation, and publishes them through a state flow that starts as an empty list.
 */
package com.video.downloader.snapx.ui.recommendation.video

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.mediainfo.RecommendedVideosUseCase as RecommendationVideosRepository
import com.video.downloader.snapx.domain.model.RecommendationVideo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.util.Locale

class RecommendationVideosViewModel(
    val videoRepository: RecommendationVideosRepository,
) : ViewModel() {
    val _videosState = MutableStateFlow<List<RecommendationVideo>>(emptyList())
    init {
        viewModelScope.launch {
            while (true) {
                val oldValue = _videosState.value
                // The country is read again on each pass, so a retry uses whatever default locale
                // is current at that moment.
                val newValue = videoRepository.getRecommendationVideos(Locale.getDefault().country)
                // Stores the list only if the state is unchanged since it was read; otherwise it
                // fetches again.
                if (_videosState.compareAndSet(oldValue, newValue)) {
                    break
                }
            }
        }
    }
}

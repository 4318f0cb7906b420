/*
 * Loads the recommended app list once, in viewModelScope when the view model is created, and
 * publishes it through a state flow that starts as an empty list.
 */
package com.video.downloader.snapx.ui.recommendation.app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.mediainfo.RecommendedAppsUseCase as RecommendationAppsRepository
import com.video.downloader.snapx.domain.model.RecommendationApp
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class RecommendationAppsViewModel(
    val repository: RecommendationAppsRepository
) : ViewModel() {
    val _appsState = MutableStateFlow<List<RecommendationApp>>(emptyList())
    init {
        viewModelScope.launch {
            while (true) {
                val oldValue = _appsState.value
                val newValue = repository.getRecommendationApps()
                // The fetched list is stored only if the state still equals the value read before
                // the fetch; otherwise the loop fetches again and retries.
                if (_appsState.compareAndSet(oldValue, newValue)) {
                    break
                }
            }
        }
    }
}

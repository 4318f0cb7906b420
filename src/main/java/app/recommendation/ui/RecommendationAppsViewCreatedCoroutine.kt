package app.recommendation.ui

import com.video.downloader.snapx.ui.recommendation.app.RecommendationAppsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Pushes every apps emission into the epoxy controller for the fragment's view (the collector the
 * fragment launches).
 */
class RecommendationAppsViewCreatedCoroutine(private val fragment: RecommendationAppsFragment) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    val viewModel = fragment.viewModel.value as RecommendationAppsViewModel

    // collectLatest cancels an unfinished setApps when a newer list arrives, and it doesn't return
    // while the flow is active.
    viewModel._appsState.collectLatest {
      fragment.epoxyController.setApps(it)
    }
  }
}

/*
 * Collects the view model's videos state and passes each emitted value to the fragment's epoxy
 * controller. collectLatest cancels unfinished handling of an older value when a newer one
 * arrives.
 */
package app.recommend

import kotlinx.coroutines.CoroutineScope
import com.video.downloader.snapx.ui.recommendation.video.RecommendationVideosViewModel
import kotlinx.coroutines.flow.collectLatest

class RecommendationVideosViewCreatedCoroutine(private val fragment: RecommendationVideosFragment) : suspend (CoroutineScope) -> Unit {

  /**
   * The scope is unused; calling this as a lambda runs the no-argument invoke.
   */
  override suspend fun invoke(scope: CoroutineScope) = invoke()

  suspend operator fun invoke() =
    run {
      val viewModel: RecommendationVideosViewModel = fragment.viewModel.value as RecommendationVideosViewModel

      viewModel._videosState.collectLatest {
        fragment.epoxyController.setVideos(it)
      }
    }
}

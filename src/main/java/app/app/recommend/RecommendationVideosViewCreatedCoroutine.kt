package app.recommend

import androidx.lifecycle.f0_2
import com.video.downloader.snapx.ui.recommendation.video.RecommendationVideosViewModel
import kotlinx.coroutines.flow.collectLatest

/**
 * Pushes every videos emission into the epoxy controller for the fragment's view.
 */
class RecommendationVideosViewCreatedCoroutine(private val fragment: RecommendationVideosFragment) {

  suspend operator fun invoke() =
    f0_2.c(fragment) {
      val viewModel: RecommendationVideosViewModel = fragment.viewModel.value

      // collectLatest drops an unfinished setVideos when a newer list arrives.
      viewModel.videos.collectLatest {
        fragment.epoxyController.setVideos(it)
      }
    }
}

/*
 * Shows a bottom sheet that plays the recommended video passed in the arguments and wires its
 * download button. The player is built in onStart and released in onStop. Before release, onStop
 * saves the position, item index and play-when-ready flag, so the next onStart resumes from the
 * same spot. onResume and onPause start and pause the current player. The binding exists from
 * onCreateView until onDestroyView.
 */
package app.recommend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.video.downloader.snapx.domain.model.RecommendationVideo
import databinding.BottomSheetFragmentRecommendationVideoPlayerBinding
import kotlinx.coroutines.delay

class RecommendationVideoPlayerBottomSheetFragment : BottomSheetDialogFragment() {

  private var player: ExoPlayer? = null
  /**
   * These three values start at 0, 0 and true, so the first start plays from the beginning. After
   * that they hold what onStop saved.
   */
  private var playbackPosition: Long = 0
  private var mediaItemIndex = 0
  private var playWhenReady = true
  private var binding: BottomSheetFragmentRecommendationVideoPlayerBinding? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = BottomSheetFragmentRecommendationVideoPlayerBinding.inflate(inflater, container, false)
    return binding!!.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding!!.downloadButton.setOnClickListener(RecommendationClickListener(this))
  }

  override fun onStart() {
    super.onStart()

    val exoPlayer = ExoPlayer.Builder(requireContext())
      .build()
      .apply {
        binding!!.videoView.player = this

        // The arguments must carry a RecommendationVideo under "video"; otherwise the video!!
        // below throws.
        val video = arguments?.getParcelable<RecommendationVideo>("video")

        // videoLink ("video_link") is the playable file; url ("link") is the post page, which the download hands on.
        setMediaItem(MediaItem.fromUri(video!!.videoLink ?: ""))

        // Inside apply, a bare playWhenReady means the player's own property, so the fragment's
        // saved flag must be reached through the qualified this.
        playWhenReady = this@RecommendationVideoPlayerBottomSheetFragment.playWhenReady
        // The seek comes before prepare, so loading starts at the saved position rather than at
        // zero.
        seekTo(mediaItemIndex, playbackPosition)

        prepare()

        addListener(ExoplayerPlayListener())
      }

    player = exoPlayer
  }

  override fun onResume() {
    super.onResume()

    player?.play()
  }

  override fun onPause() {
    super.onPause()

    player?.pause()
  }

  override fun onStop() {
    super.onStop()

    player?.run {
      playbackPosition = currentPosition
      mediaItemIndex = currentMediaItemIndex
      // Inside run, the bare name reads the player's flag, and the qualified target writes the
      // fragment field.
      this@RecommendationVideoPlayerBottomSheetFragment.playWhenReady = playWhenReady

      release()
    }

    // Clearing the reference makes the play and pause calls skip while no player exists.
    player = null
  }

  override fun onDestroyView() {
    super.onDestroyView()

    binding = null
  }

  inner class ExoplayerPlayListener : Player.Listener {

    override fun onIsPlayingChanged(isPlaying: Boolean) {
      if (isPlaying) {
        // Hide the player controls shortly after playback starts
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
          // The coroutine belongs to the view's lifecycle, so it is cancelled when the view is
          // destroyed and waits while the fragment is below started.
          delay(500L)

          binding!!.videoView.hideController()
        }
      }
    }
  }

  companion object
}

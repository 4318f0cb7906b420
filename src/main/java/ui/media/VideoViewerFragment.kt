/*
 * Plays one video, whose address comes from the fragment arguments, in an ExoPlayer that exists
 * only between onStart and onStop. onStop saves the position, item index and play-when-ready flag
 * before releasing the player, and the next onStart restores them, so playback resumes where it
 * stopped. onPause and onResume pause and resume the live player. A listener hides the controls
 * half a second after playback starts and logs an analytics event when playback fails.
 */
package ui.media

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.downloader.snaptik.nologo.nowatermark.databinding.FragmentVideoViewerBinding
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.delay

class VideoViewerFragment : BaseMediaFragment() {

    private var _binding: FragmentVideoViewerBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    private var player: ExoPlayer? = null
    private var playWhenReady = true
    private var currentItemIndex = 0
    private var playbackPosition: Long = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentVideoViewerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        player?.pause()
    }

    override fun onResume() {
        super.onResume()
        player?.play()
    }

    override fun onStart() {
        super.onStart()
        player = ExoPlayer.Builder(requireContext()).build().also { exoPlayer ->
            binding.videoView.player = exoPlayer
            // requireNotNull throws if the argument is missing, so the fragment cannot start
            // without it.
            val url = requireNotNull(arguments?.getString("url_bundle_key"))
            val mediaItem = MediaItem.fromUri(url)
            exoPlayer.setMediaItem(mediaItem)

            exoPlayer.playWhenReady = playWhenReady
            // The seek comes before prepare so that a restarted player begins at the saved spot.
            // On the first start it uses index 0 and position 0.
            exoPlayer.seekTo(currentItemIndex, playbackPosition)
            exoPlayer.prepare()
            // Each new player gets its own listener, and the old one goes away with the released
            // player.
            exoPlayer.addListener(PlayerEventListener())
        }
    }

    override fun onStop() {
        super.onStop()
        player?.let {
            // These values are read while the player still exists, because they are needed by the
            // next onStart.
            playbackPosition = it.currentPosition
            currentItemIndex = it.currentMediaItemIndex
            playWhenReady = it.playWhenReady
            it.release()
        }
        player = null
    }

    private inner class PlayerEventListener : Player.Listener {

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (isPlaying)
                // Running in the view lifecycle scope means the delayed hide is cancelled if the
                // view is destroyed, so binding is not touched after it is cleared.
                viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                    delay(500)
                    binding.videoView.hideController()
                }
        }

        override fun onPlayerError(error: PlaybackException) {
            val event = "error_cannot_play_video"
            // The event is sent with no parameters, so the cause of the error is not recorded.
            Firebase.analytics.logEvent(event, null)
        }
    }

    companion object
}

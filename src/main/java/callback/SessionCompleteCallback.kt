/*
 * Turns the end of an FFmpegKit session into one DownloadEvent sent on a producer's channel. It
 * then closes that channel so the collecting flow finishes.
 */
package callback

import app.download.DownloadEvent
import app.error.DownloadError
import com.arthenica.ffmpegkit.FFmpegSession
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback
import com.arthenica.ffmpegkit.ReturnCode
import kotlinx.coroutines.channels.ProducerScope

/** Ends an audio merge: Completed with the merged file, Cancelled, or Failed. */
class SessionCompleteCallback(
    private val video: String,
    private val path: String,
    private val scope: ProducerScope<DownloadEvent>,
) : FFmpegSessionCompleteCallback {
    override fun apply(session: FFmpegSession) {
        // Success is checked before cancel, and any other return code becomes Failed; every event
        // carries the session id.
        val event = when {
            ReturnCode.isSuccess(session.returnCode) -> DownloadEvent.Completed(session.sessionId, video, path)
            ReturnCode.isCancel(session.returnCode) -> DownloadEvent.Cancelled(session.sessionId, video)
            else -> DownloadEvent.Failed(session.sessionId, video, DownloadError().apply {
                // Uses FFmpeg's failure stack trace when there is one, otherwise a message with
                // the numeric return code.
                message = session.failStackTrace ?: "ffmpeg ended with ${session.returnCode?.value}"
            })
        }
        // trySend does not suspend, which suits this non-suspending callback. The send must come
        // before close, since a closed channel rejects new elements.
        scope.trySend(event)
        scope.close()
    }
}

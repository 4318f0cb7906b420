/*
 * Merges a video file and an audio file into one output with FFmpegKit, reporting through
 * DownloadEvent values on the calling producer channel. It first probes the audio synchronously
 * with ffprobe arguments to read the format duration, truncated to a whole number. If no media
 * information results, it sends Failed and closes the channel. It then starts an asynchronous
 * FFmpeg session that copies the video stream, with a completion callback and a statistics
 * callback that both get the channel. It sends Started and suspends until the channel closes,
 * cancelling the native session if its state is still 2.
 */
package app.repository

import android.util.Log
import app.download.DownloadEvent
import com.arthenica.ffmpegkit.AsyncFFmpegExecuteTask
import com.arthenica.ffmpegkit.FFmpegSession
import com.arthenica.ffmpegkit.MediaInformation
import com.arthenica.ffmpegkit.MediaInformationSession
import com.arthenica.ffmpegkit.ReturnCode
import callback.SessionCompleteCallback
import com.arthenica.ffmpegkit.FFmpegKitConfig
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import org.json.JSONObject
import java.math.BigDecimal
import java.util.Date

suspend fun ProducerScope<DownloadEvent>.downloadVideoWithAudio(audio: String, video: String, path: String) {
    // get the audio duration
    val duration = run {
        val session = MediaInformationSession(arrayOf("-v", "error", "-hide_banner",
            "-print_format", "json", "-show_format", "-show_streams",
            "-show_chapters", "-i", audio))

        // executes the session synchronously
        session.state = 2
        session.startTime = Date()

        try {
            // The probe blocks this coroutine until the native ffprobe call returns.
            val returnCode = FFmpegKitConfig.nativeFFprobeExecute(session.sessionId, session.arguments)
            session.returnCode = ReturnCode(returnCode)
            session.state = 4
            session.endTime = Date()

            // Media information is parsed only on return code 0; otherwise session.mediaInformation keeps its
            // prior value.
            if (returnCode == 0) {
                session.mediaInformation = MediaInformation.from(session.output)
            }
        } catch (e: Exception) {
            session.failStackTrace = Log.getStackTraceString(e)
            session.state = 3
            session.endTime = Date()
            Log.w("ffmpeg-kit",
                String.format("Get media information execute failed: %s.%s", FFmpegKitConfig.argumentsToString(session.arguments), Log.getStackTraceString(e)))
        }

        // A failed probe (it threw, or ended with an error) has no media information: the merge
        // ends as Failed.
        val information = session.mediaInformation ?: run { trySend(DownloadEvent.Failed(session.sessionId, video, null)); close(); return }
        val format = (information.jsonObject as JSONObject).optJSONObject("format")
        val durationValue = if (format != null && format.has("duration")) format.optString("duration") else null
        // For a duration string "12.75", toLong gives 12; if the format has no duration, the
        // non-null assertion throws instead.
        val durationDecimal = BigDecimal(durationValue!!)
        durationDecimal.toLong()
    }

    // video connect audio
    val arguments = arrayOf("-i", video, "-i", audio, "-c:v", "copy", "-preset", "ultrafast", path)

    val callback = SessionCompleteCallback(video, path, this)
    val timeout = StatisticsCallback(duration, this, video)

    val ffmpegSession = FFmpegSession(arguments, callback, timeout)
    // The session runs on FFmpegKit's shared async executor, and this coroutine never waits on
    // that future.
    ffmpegSession.future = FFmpegKitConfig.asyncExecutor.submit(AsyncFFmpegExecuteTask(ffmpegSession))

    val id = ffmpegSession.sessionId
    trySend(DownloadEvent.Started(id, video))
    awaitClose {
        // The native cancel is sent only while the state is 2, for example when the collector
        // stops before the merge finishes.
        if (ffmpegSession.state == 2) {
            FFmpegKitConfig.nativeFFmpegCancel(ffmpegSession.sessionId)
        }
    }
}

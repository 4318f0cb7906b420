package app.repository

import android.util.Log
import androidx.lifecycle.s0_2
import billing.a0_2
import callback.SessionCompleteCallback
import com.arthenica.ffmpegkit.FFmpegKitConfig
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import model.DownloadEvent
import org.json.JSONObject
import java.math.BigDecimal
import java.util.Date

/**
 * Probes the audio duration first, then muxes the copied video stream with the audio into path.
 */
suspend fun ProducerScope<DownloadEvent>.downloadVideoWithAudio(audio: String, video: String, path: String) {
    // get the audio duration
    val duration = run {
        val session = e5.f_2(arrayOf("-v", "error", "-hide_banner",
            "-print_format", "json", "-show_format", "-show_streams",
            "-show_chapters", "-i", audio))

        // executes the session synchronously
        session.j = 2
        session.d = Date()

        try {
            val returnCode = FFmpegKitConfig.nativeFFprobeExecute(session.a, session.f)
            session.k = e5.i_2(returnCode)
            session.j = 4
            session.e = Date()

            // Media information is parsed only on return code 0; otherwise session.o keeps its
            // prior value.
            if (returnCode == 0) {
                session.o = s0_2.f(session.e())
            }
        } catch (e: Exception) {
            session.l = g5.a_2.a(e)
            session.j = 3
            session.e = Date()
            Log.w("ffmpeg-kit",
                String.format("Get media information execute failed: %s.%s", FFmpegKitConfig.a(session.f), g5.a_2.a(e)))
        }

        val format = (session.o.C as JSONObject).optJSONObject("format")
        val durationValue = if (format != null && format.has("duration")) format.optString("duration") else null
        // Throws if the probe output has no format duration.
        val durationDecimal = BigDecimal(durationValue!!)
        // Truncates the fractional seconds, so "12.9" gives 12.
        durationDecimal.longValue()
    }

    // video connect audio
    val arguments = arrayOf("-i", video, "-i", audio, "-c:v", "copy", "-preset", "ultrafast", path)

    val callback = SessionCompleteCallback(video, path, this)
    val timeout = StatisticsCallback(duration, this, video)

    val ffmpegSession = e5.c_2(arguments, callback, timeout)
    ffmpegSession.i = FFmpegKitConfig.f.submit(a0_2(ffmpegSession))

    val id = ffmpegSession.a
    trySend(DownloadEvent.Started(id, video))
    awaitClose {
        // Cancels only while the session state is 2, the value set for a running session.
        if (ffmpegSession.j == 2) {
            FFmpegKitConfig.nativeFFmpegCancel(ffmpegSession.a)
        }
    }
}

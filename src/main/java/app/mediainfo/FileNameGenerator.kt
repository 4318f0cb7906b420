package app.mediainfo

import android.content.Context
import java.util.UUID

/** Names the files that downloads are written to. */
class FileNameGenerator(val context: Context) {
    /** A new, unique video file name. */
    fun generate(): String = "${System.currentTimeMillis()}_${UUID.randomUUID().toString().take(8)}.mp4"
}

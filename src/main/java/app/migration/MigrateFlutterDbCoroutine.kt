/*
 * Moves saved media entries from a line-based legacy database file into the media DAO, then
 * deletes the file. Each line after the first is parsed as a JSON object whose "value" holds a
 * url, optional gallery paths and one platform section. Tiktok entries are built here, while the
 * other platforms are handed to the converter's parsers. A line that fails to parse or matches no
 * platform is logged and skipped. All results are saved in one call, and any failure outside the
 * per-line handling is logged and leaves the file in place.
 */
package app.migration

import com.google.gson.JsonParser
import com.video.downloader.snapx.domain.model.Media
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import com.video.downloader.snapx.domain.model.MediaSource
import timber.log.Timber

internal class MigrateFlutterDbCoroutine(
    private val converter: MediaParser
) {

    suspend fun invoke() {
        try {
            // Returns with nothing done when no database path is found.
            val dbPath = converter.findDatabasePath() ?: return
            val stream = FileInputStream(File(dbPath))
            val reader = InputStreamReader(stream)
            // The reader (and its stream) is closed once read, whatever follows.
            val lines = reader.use { it.readLines() }.toMutableList()
            // The first line is dropped before parsing; for an empty file, removeAt throws and the
            // outer catch logs it.
            lines.removeAt(0)

            val migrated = mutableListOf<Media>()

            lines.forEachIndexed { index, json ->
                val element = try {
                    val data = JsonParser().parse(json).asJsonObject
                    val item = data.getAsJsonObject("value")
                    val legacyPath = converter.getStringOrNull(item, "gallery_path")
                    // Falls back to the single stored path when the path list is missing or empty
                    val pathList = ((if (item.has("gallery_paths")) {
                        item.get("gallery_paths")
                            ?.asJsonArray
                            ?.map { it.asString }
                    } else {
                        null
                    }) ?: emptyList())
                        .ifEmpty { legacyPath?.let { listOf(it) } }
                        ?.map { converter.buildSavePath(it) }

                    // A missing url makes this throw, so the whole line is dropped by the inner
                    // catch.
                    val sourceUrl = item.get("url").asString

                    // Platforms are checked in this order, so an entry carrying several sections
                    // is taken by the first match.
                    when {
                        item.has("tiktok") -> {
                            val payload = item.getAsJsonObject("tiktok")
                            Media(
                                sourceUrl,
                                converter.getStringOrNull(payload, "des"),
                                converter.getStringOrNull(payload, "name"),
                                converter.getStringOrNull(payload, "thumbnail"),
                                null,
                                MediaSource.TIKTOK,
                                converter.getStringOrNull(payload, "dl"),
                                pathList,
                                null,
                                null,
                                null,
                                System.currentTimeMillis() + index
                            )
                        }
                        item.has("instagram") -> {
                            converter.parseInstagramMedia(
                                item.getAsJsonObject("instagram"),
                                sourceUrl,
                                pathList,
                                index
                            )
                        }
                        item.has("facebook") -> {
                            converter.parseFacebookMedia(
                                item.getAsJsonObject("facebook"),
                                sourceUrl,
                                pathList,
                                index
                            )
                        }
                        item.has("twitter") -> {
                            converter.parseTwitterMedia(
                                item.getAsJsonObject("twitter"),
                                sourceUrl,
                                pathList,
                                index
                            )
                        }
                        else -> null
                    }
                } catch (e: Exception) {
                    // Catching per line means one bad entry does not stop the others from
                    // migrating.
                    Timber.e(e)
                    null
                }

                element?.let { migrated.add(it) }
            }

            converter.mediaDao.save(*migrated.toTypedArray())
            // The file is deleted only after save returns; if save throws, the outer catch keeps
            // it for a later attempt, and a failed delete goes unreported.
            File(dbPath).delete()
        } catch (throwable: Exception) {
            Timber.e(throwable)
        }
    }
}

/*
 * Room calls these converters to turn model fields into column values and back. The source enum
 * becomes an int, and each list becomes JSON text through the Gson instance given to the
 * constructor. Because the classes are marked @ProvidedTypeConverter, the database builder must be
 * handed instances, and the DAO fetches those from the database.
 */
package app.converters

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.video.downloader.snapx.domain.model.MediaItem
import com.video.downloader.snapx.domain.model.MediaSource
import com.video.downloader.snapx.domain.model.VideoQualityItem

/** The database stores the source by its ordinal. */
@ProvidedTypeConverter
class MediaSourceConverters {
    @TypeConverter
    fun fromMediaSource(source: MediaSource): Int = source.ordinal

    /**
     * An ordinal outside the entries throws IndexOutOfBoundsException, and reordering the enum
     * changes what the stored numbers mean.
     */
    @TypeConverter
    fun toMediaSource(ordinal: Int): MediaSource = MediaSource.entries[ordinal]
}

/** The lists are stored as JSON text. */
@ProvidedTypeConverter
class MediaPathsConverters(private val gson: Gson) {
    @TypeConverter
    fun fromPaths(paths: List<String?>?): String? = paths?.let { gson.toJson(it) }

    /**
     * A null column stays null. The TypeToken keeps the element type, so Gson builds the list with
     * that type.
     */
    @TypeConverter
    fun toPaths(json: String?): List<String?>? =
        json?.let { gson.fromJson(it, object : TypeToken<List<String?>>() {}.type) }
}

/**
 * Same JSON round trip as MediaPathsConverters, for MediaItem lists.
 */
@ProvidedTypeConverter
class MediaItemsConverters(private val gson: Gson) {
    @TypeConverter
    fun fromItems(items: List<MediaItem?>?): String? = items?.let { gson.toJson(it) }

    @TypeConverter
    fun toItems(json: String?): List<MediaItem?>? =
        json?.let { gson.fromJson(it, object : TypeToken<List<MediaItem?>>() {}.type) }
}

/**
 * Same JSON round trip again, for quality lists.
 */
@ProvidedTypeConverter
class VideoQualityItemsConverters(private val gson: Gson) {
    @TypeConverter
    fun fromQualities(items: List<VideoQualityItem?>?): String? = items?.let { gson.toJson(it) }

    @TypeConverter
    fun toQualities(json: String?): List<VideoQualityItem?>? =
        json?.let { gson.fromJson(it, object : TypeToken<List<VideoQualityItem?>>() {}.type) }
}

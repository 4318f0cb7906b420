/*
 * Sorts VideoQualityItems built from bare names with three comparators and checks that the best
 * quality comes first. Names a comparator cannot read, such as "hd" or null, end up after every
 * resolution it can read.
 */
package app.mapper

import app.migration.VideoQualityComparator
import com.video.downloader.snapx.domain.model.VideoQualityItem
import org.junit.Assert.assertEquals
import org.junit.Test

class QualityComparatorsTest {
    @Suppress("UNCHECKED_CAST")
    private fun sort(comparator: Comparator<*>, vararg names: String?) =
        names.map { VideoQualityItem(it, null, false) }.sortedWith(comparator as Comparator<VideoQualityItem>).map { it.name }

    @Test
    fun theBestQualityComesFirst() {
        assertEquals(listOf("1080p", "720p", "360p", "hd"), sort(HeightComparator<Any>(), "360p", "hd", "1080p", "720p"))
        assertEquals(listOf("1080p", "720p", "360p", null), sort(VideoQualityComparator<Any>(), "720p", null, "360p", "1080p"))
        assertEquals(listOf("1920x1080", "1280x720", "640x360", "hd"), sort(WidthComparator<Any>(), "640x360", "hd", "1920x1080", "1280x720"))
    }
}

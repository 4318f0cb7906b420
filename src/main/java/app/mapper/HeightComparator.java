/*
 * Compares two quality items by the integer at the start of their names, so sorting with it puts
 * higher numbers first and unreadable names last; MediaMapper uses it to order Facebook quality
 * entries.
 */
package app.mapper;

import kotlin.comparisons.ComparisonsKt;

import com.video.downloader.snapx.domain.model.VideoQualityItem;

import java.util.Comparator;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

// Orders quality items by the number before "p" in names like "720p", largest first.
public final class HeightComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Each name is cut at the first "p" and the leading piece is parsed; a null name or a
        // piece that is not a number counts as -1. The values go to compareValues as (second,
        // first), which reverses the natural order: "1080p" against "720p" gives
        // compareValues(720, 1080), a negative result, so 1080p sorts first.
        Integer secondHeight;
        int i = -1;
        Integer parsed = -1;
        String name = ((VideoQualityItem) second).getName();
        if (name == null) {
            secondHeight = parsed;
        } else {
            String prefix = (String) CollectionsKt.firstOrNull(StringsKt.split(name, new String[]{"p"}, false, 0));
            secondHeight = (prefix == null || (parsed = StringsKt.toIntOrNull(prefix)) == null) ? -1 : parsed;
        }
        String firstName = ((VideoQualityItem) first).getName();
        if (firstName != null) {
            String firstPrefix = (String) CollectionsKt.firstOrNull(StringsKt.split(firstName, new String[]{"p"}, false, 0));
            if (firstPrefix != null) {
                Integer firstParsed = StringsKt.toIntOrNull(firstPrefix);
                if (firstParsed != null) {
                    i = firstParsed;
                }
            }
        }
        return ComparisonsKt.compareValues(secondHeight, i);
    }
}

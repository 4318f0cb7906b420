/*
 * Compares two quality items by the integer before the first "x" in their names, so sorting with
 * it puts wider resolutions first; MediaMapper uses it to order Twitter playlist entries.
 */
package app.mapper;

import kotlin.comparisons.ComparisonsKt;

import com.video.downloader.snapx.domain.model.VideoQualityItem;

import java.util.Comparator;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

// Orders quality items by the number before "x" in names like "1280x720", largest first; a name
// whose prefix is not a number, such as "hd", ranks as -1.
public final class WidthComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // A null name, or one whose leading piece does not parse as an int, counts as -1, so such
        // items sort after every real width. The values go to compareValues as (second, first),
        // which reverses the natural order: "1920x1080" against "1280x720" gives
        // compareValues(1280, 1920), a negative result, so the wider item comes first. Equal
        // widths give 0.
        int secondWidth;
        int firstWidth = -1;
        String name = ((VideoQualityItem) second).getName();
        if (name == null) {
            secondWidth = -1;
        } else {
            String prefix = (String) CollectionsKt.firstOrNull(StringsKt.split(name, new String[]{"x"}, false, 0));
            if (prefix == null) {
                secondWidth = -1;
            } else {
                Integer parsed = StringsKt.toIntOrNull(prefix);
                secondWidth = parsed == null ? -1 : parsed;
            }
        }
        String firstName = ((VideoQualityItem) first).getName();
        if (firstName != null) {
            String firstPrefix = (String) CollectionsKt.firstOrNull(StringsKt.split(firstName, new String[]{"x"}, false, 0));
            Integer firstParsed = firstPrefix == null ? null : StringsKt.toIntOrNull(firstPrefix);
            if (firstParsed != null) {
                firstWidth = firstParsed;
            }
        }
        return ComparisonsKt.compareValues(Integer.valueOf(secondWidth), Integer.valueOf(firstWidth));
    }
}

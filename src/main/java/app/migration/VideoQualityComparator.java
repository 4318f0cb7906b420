/*
 * Compares two quality items by the integer parsed from their names, for sorting Facebook mute
 * qualities.
 */
package app.migration;

import kotlin.comparisons.ComparisonsKt;

import com.video.downloader.snapx.domain.model.VideoQualityItem;

import java.util.Comparator;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

// Orders quality items by the number before "p", highest first; unparsable names count as -1.
public final class VideoQualityComparator<T> implements Comparator {

  /**
   * Each name is split on "p" and its first part parsed, so "720p" gives 720, while "hd", "p720"
   * or a null name give -1; e.g. 1080p against 720p returns compareValues(720, 1080), a negative
   * value, which places 1080p first.
   */
  @Override
  public final int compare(Object a, Object b) {
    String btext = ((VideoQualityItem) b).getName();
    Integer resb = -1;

    if (btext != null) {
      String bnumber = (String) CollectionsKt.firstOrNull(
          StringsKt.split(
              btext,
              new String[]{
                  "p"
              }, false, 0
          )
      );
      resb = bnumber == null ? null : StringsKt.toIntOrNull(bnumber);

      if (resb == null) {
        resb = -1;
      }
    }

    String atext = ((VideoQualityItem) a).getName();
    Integer resa = -1;

    if (atext != null) {
      String anumber = (String) CollectionsKt.firstOrNull(
          StringsKt.split(
              atext,
              new String[]{
                  "p"
              }, false, 0
          )
      );
      resa = anumber == null ? null : StringsKt.toIntOrNull(anumber);

      if (resa == null) {
        resa = -1;
      }
    }

    // Passing b's value first reverses the natural order, which gives the descending sort; equal
    // numbers return 0.
    return ComparisonsKt.compareValues((Integer) resb, (Integer) resa);
  }
}

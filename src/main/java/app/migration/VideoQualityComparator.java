package app.migration;

import bh.f_2;

import com.video.downloader.snapx.domain.model.VideoQualityItem;

import java.util.Comparator;

import ng.k_2;
import ng.p_2;

import tf.l_2;

// Orders quality items by the number before "p", highest first; unparsable names count as -1.
public final class VideoQualityComparator<T> implements Comparator {

  /**
   * Sorts in descending order by comparing b with a. For example, "720p" against "1080p" gives
   * 1080 first. A null or unparsable name counts as -1 and sorts last.
   */
  @Override
  public final int compare(Object a, Object b) {
    String btext = ((VideoQualityItem) b).getName();
    Integer resb = -1;

    if (btext != null) {
      String bnumber = (String) l_2.o(
          p_2.N(
              btext,
              new String[]{
                  "p"
              }
          )
      );
      // The part before "p" is parsed as an integer. Text that is not numeric gives null, which
      // then becomes -1.
      resb = bnumber == null ? null : k_2.q(bnumber);

      if (resb == null) {
        resb = -1;
      }
    }

    String atext = ((VideoQualityItem) a).getName();
    Integer resa = -1;

    if (atext != null) {
      String anumber = (String) l_2.o(
          p_2.N(
              atext,
              new String[]{
                  "p"
              }
          )
      );
      resa = anumber == null ? null : k_2.q(anumber);

      if (resa == null) {
        resa = -1;
      }
    }

    // The arguments are reversed on purpose; this is what makes the order descending.
    return f_2.d((Integer) resb, (Integer) resa);
  }
}

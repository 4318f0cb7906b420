package app.mapper;

import bh.f_2;

import com.video.downloader.snapx.domain.model.VideoQualityItem;

import java.util.Comparator;

import ng.k_2;
import ng.p_2;

import tf.l_2;

// Orders quality items by the number before "p" in names like "720p", largest first.
public final class HeightComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        Integer secondHeight;
        // A missing name or an unparsable prefix ranks as -1. For example, "720p" against "hd"
        // compares 720 with -1.
        int i = -1;
        Integer parsed = -1;
        String name = ((VideoQualityItem) second).getName();
        if (name == null) {
            secondHeight = parsed;
        } else {
            // Only the text before the first "p" is used, so "1080p60" yields 1080.
            String prefix = (String) l_2.o(p_2.N(name, new String[]{"p"}));
            secondHeight = (prefix == null || (parsed = k_2.q(prefix)) == null) ? -1 : parsed;
        }
        String firstName = ((VideoQualityItem) first).getName();
        if (firstName != null) {
            String firstPrefix = (String) l_2.o(p_2.N(firstName, new String[]{"p"}));
            if (firstPrefix != null) {
                Integer firstParsed = k_2.q(firstPrefix);
                if (firstParsed != null) {
                    i = firstParsed;
                }
            }
        }
        // The second item's height comes first in the comparison, which reverses the natural
        // order.
        return f_2.d(secondHeight, i);
    }
}

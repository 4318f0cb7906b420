package pages;

import java.util.Arrays;

/**
 * The main pager's pages in order: Home (FEED), then Downloaded (DISCOVER). MainPagerAdapter asks it
 * for the pages and each page's kind (its ordinal).
 */
public enum PageTabs {
    FEED,
    DISCOVER;

    /** The first {@code count} pages. */
    public static PageTabs[] tabsFor(int count) {
        // copyOf pads with null when count exceeds 2 and throws NegativeArraySizeException for a
        // negative count.
        return Arrays.copyOf(values(), count);
    }

    /** 0 for Home, 1 for Downloaded. */
    public static int kindOf(PageTabs tab) {
        // Reordering the constants changes each page's kind.
        return tab.ordinal();
    }
}

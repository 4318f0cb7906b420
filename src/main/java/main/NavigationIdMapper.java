/*
 * Maps tab 1 to the home item id and tab 2 to the dashboard id; any other tab throws
 * NullPointerException.
 */
package main;

import com.downloader.snaptik.nologo.nowatermark.R;

public final class NavigationIdMapper {

    public static int mapTabToNavigationId(int tab) {
        if (tab == 1) {
            return R.id.navigation_home;
        }
        if (tab != 2) {
            throw null;
        }
        return R.id.navigation_dashboard;
    }
}

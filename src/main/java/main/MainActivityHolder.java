package main;

import android.view.MenuItem;

import com.downloader.snaptik.nologo.nowatermark.R;
import com.google.android.material.navigation.NavigationBarView;
import com.video.downloader.snapx.ui.MainActivity;

/**
 * The bottom navigation's listener: it switches the main pager to the chosen item's page.
 */
public final class MainActivityHolder implements NavigationBarView.OnItemSelectedListener {
    public final MainActivity activity;
    public MainActivityHolder(MainActivity activity) { this.activity = activity; }

    /** Home shows page 0 and Downloaded page 1; the chosen item gets the highlight. */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        activity.binding.pager.setCurrentItem(item.getItemId() == R.id.navigation_home ? 0 : 1);
        activity.highlightNavItem(item.getItemId());
        return true;
    }
}

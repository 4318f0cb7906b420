/*
 * Supplies the main pager's pages. The tab list from PageTabs.tabsFor(2) sets the page count, and
 * each position's tab kind picks either a home fragment or a downloaded-videos fragment.
 */
package main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.video.downloader.snapx.ui.download.DownloadedVideosFragment;
import com.video.downloader.snapx.ui.home.HomeFragment;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

import pages.PageTabs;

public final class MainPagerAdapter extends FragmentStateAdapter {

    public MainPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
    }

    @Override
    public final int getItemCount() {
        return PageTabs.tabsFor(2).length;
    }

    @Override
    public final Fragment createFragment(int position) {
        // Position must be below getItemCount. Kind 0 gives a HomeFragment and kind 1 a
        // DownloadedVideosFragment; any other kind throws NoWhenBranchMatchedException.
        int pageKind = PageTabs.kindOf(PageTabs.tabsFor(2)[position]);
        if (pageKind == 0) {
            return new HomeFragment();
        } else if (pageKind == 1) {
            return new DownloadedVideosFragment();
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}

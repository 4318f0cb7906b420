/*
 * Declares one method that takes a HomeFragment to be injected.
 */
package app.home;

import com.video.downloader.snapx.ui.home.HomeFragment;

public interface HomeFragmentBinder {
    void injectHomeFragment(HomeFragment homeFragment);
}

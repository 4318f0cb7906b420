/*
 * Contract the activity's generated component is cast to, injecting MenuActivity members.
 */
package app.menu;

import com.video.downloader.snapx.ui.menu.MenuActivity;

public interface  MenuInjector {
    void inject(MenuActivity activity);
}

/*
 * Context-available callback registered by HiltActivityBase's constructor; when the activity first
 * gets a context it asks the activity's generated component, cast to MenuInjector, to inject the
 * activity's members.
 */
package app.menu;

import android.content.Context;

import com.video.downloader.snapx.ui.menu.MenuActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class MenuActivityInjector implements OnContextAvailableListener {

    public final HiltActivityBase host;

    public MenuActivityInjector(HiltActivityBase host) {
        this.host = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltActivityBase host = this.host;

        // Members are injected only once, the first time a context is available.
        if (!host.injected) {
            // Set before injecting so any later callback skips it.
            host.injected = true;
            ((MenuInjector) host.generatedComponent()).inject((MenuActivity) host);
        }
    }
}

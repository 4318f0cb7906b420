/*
 * Click handler that hands the menu activity given at construction to IntentHelper.shareApp on
 * every click of the view it is attached to.
 */
package app.menu;

import android.view.View;

import app.ui.IntentHelper;

import com.video.downloader.snapx.ui.menu.MenuActivity;

public final class ShareClickListener implements View.OnClickListener {

    public final MenuActivity activity;

    public ShareClickListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MenuActivity activity = this.activity;
        IntentHelper.shareApp(activity);
    }
}

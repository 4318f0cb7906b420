/*
 * Click handler that hands the menu activity given at construction to IntentHelper.sendFeedback on
 * each click, passing null as the second argument.
 */
package app.menu;

import android.view.View;

import app.ui.IntentHelper;

import com.video.downloader.snapx.ui.menu.MenuActivity;

public final class FeedbackClickListener implements View.OnClickListener {

    public final MenuActivity activity;

    public FeedbackClickListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MenuActivity activity = this.activity;
        IntentHelper.sendFeedback(activity, null);
    }
}

/*
 * Keeps the settings popup placed correctly when the player view is resized. Layout passes that
 * keep both width and height are ignored. Otherwise, if the popup is showing, its size is
 * recomputed and it is moved back into position.
 */
package app.ui.support;

import android.view.View;

import androidx.media3.ui.PlayerControlView;

public final class PlayerLayoutChangeListener implements View.OnLayoutChangeListener {

    public final PlayerControlView playerView;

    public PlayerLayoutChangeListener(PlayerControlView playerView) {
        this.playerView = playerView;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if ((right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop)) {
            if (playerView.settingsWindow.isShowing()) {
                playerView.updateSettingsWindowSize();
                // Offsets are relative to the anchor view: x aligns the popup's right edge a
                // margin inside the view's right edge, and the negative y lifts it above the
                // anchor by its height plus the margin. The -1 sizes keep the popup's current
                // width and height.
                int popupX = playerView.getWidth() - playerView.settingsWindow.getWidth() - playerView.settingsWindowMargin;
                int popupY = -playerView.settingsWindow.getHeight() - playerView.settingsWindowMargin;
                playerView.settingsWindow.update(view, popupX, popupY, -1, -1);
            }
        }
    }
}

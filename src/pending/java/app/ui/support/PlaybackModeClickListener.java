package app.ui.support;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.media3.ui.PlayerControlView;

import app.iap.coroutines.IapDialogFragment;

import com.video.downloader.snapx.ui.menu.MenuActivity;

import common.Player;
import common.TrackSelectionParameters;

/**
 * kind 0 expects a text track adapter. Any other kind expects a MenuActivity, and the click shows
 * the purchase dialog.
 */
public final class PlaybackModeClickListener implements View.OnClickListener{
    public final int kind;
    public final Object to;
    public PlaybackModeClickListener(Object to, int kind) {
        this.kind = kind;
        this.to = to;
    }

    @Override
    public final void onClick(View view) {
        switch (kind){
            case 0: {
                PlayerControlView.TextTrackSelectionAdapter self = (PlayerControlView.TextTrackSelectionAdapter) to;
                Player player = self.outer.player;
                // With no player the click does nothing and the window stays open.
                if (player != null) {
                    TrackSelectionParameters parameters = player.getTrackSelectionParameters();
                    // Drops type 3 overrides and applies ignoreNonForcedTextSelectionFlags on the
                    // same builder, then closes the window.
                    self.outer.player.setTrackSelectionParameters(parameters.buildUpon()
                            .clearOverridesOfType(3)
                            .ignoreNonForcedTextSelectionFlags()
                            .build());
                    self.outer.settingsWindow.dismiss();
                }
                break;
            }
            default: {
                FragmentActivity self1 = (MenuActivity) to;
                MenuActivity.Companion menuCompanion = MenuActivity.Companion;
                IapDialogFragment.Companion companion = IapDialogFragment.Companion;
                FragmentManager manager = self1.getSupportFragmentManager();
                companion.show(manager);
                break;
            }
        }
    }
}

package app.ui.support;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.media3.ui.PlayerControlView;

import app.menu.RatingDialogFragment;

import com.downloader.snaptik.nologo.nowatermark.R;
import com.video.downloader.snapx.ui.menu.MenuActivity;

import common.Player;
import common.TrackSelectionParameters;
import util.Util;

/**
 * kind 0 expects an audio track adapter. Any other kind expects a MenuActivity, and the click
 * opens the rating dialog.
 */
public final class AutoTrackClickListener implements View.OnClickListener{
    public final int kind;
    public final Object to;

    public AutoTrackClickListener(Object to, int kind) {
        this.kind = kind;
        this.to = to;
    }

    @Override
    public final void onClick(View view) {
        switch (kind){
            case 0: {
                PlayerControlView.AudioTrackSelectionAdapter self = (PlayerControlView.AudioTrackSelectionAdapter) to;
                Player player = self.outer.player;
                // With no player nothing changes and the settings window stays open.
                if (player != null) {
                    TrackSelectionParameters parameters = player.getTrackSelectionParameters();
                    Player willCompile = self.outer.player;
                    int allow = Util.SDK_INT;
                    // Removes type 1 overrides and re-enables that type, leaving the choice to
                    // automatic selection.
                    willCompile.setTrackSelectionParameters(
                            parameters.buildUpon()
                                    .clearOverridesOfType(1)
                                    .enableTrackType(1)
                                    .build());
                    // Slot 1 holds the audio entry's subtitle, matching row 1 in TabClickListener.
                    self.outer.settingsAdapter.subTexts[1] = self.outer.getResources().getString(R.string.exo_track_selection_auto);
                    self.outer.settingsWindow.dismiss();
                }
                break;
            }
            default: {
                FragmentActivity self1 = (MenuActivity) to;
                MenuActivity.Companion menuCompanion = MenuActivity.Companion;
                RatingDialogFragment.Companion ratingCompanion = RatingDialogFragment.Companion;
                FragmentManager manager = self1.getSupportFragmentManager();
                RatingDialogFragment.Companion.show(manager);
                break;
            }
        }
    }
}

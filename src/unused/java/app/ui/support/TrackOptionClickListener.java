/*
 * Handles one row of the playback speed list. A row other than the current selection applies its
 * speed to the owning player control view. The settings popup is closed either way.
 */
package app.ui.support;

import android.view.View;

import androidx.media3.ui.PlayerControlView;

public final class TrackOptionClickListener implements View.OnClickListener {

    public final PlayerControlView.PlaybackSpeedAdapter trackGroup;
    public final int index;
    public TrackOptionClickListener(PlayerControlView.PlaybackSpeedAdapter trackGroup, int index) {
        this.trackGroup = trackGroup;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        if (index != trackGroup.selectedIndex) {
            PlayerControlView.setPlaybackSpeed(trackGroup.outer, trackGroup.playbackSpeeds[index]);
        }
        trackGroup.outer.settingsWindow.dismiss();
    }
}

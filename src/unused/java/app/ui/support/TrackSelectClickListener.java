/*
 * Handles one row in the track selection list. It rebuilds the player's track selection parameters
 * with an override that fixes this track group to the row's single track index. It also enables
 * that track's type, then reports the row's name to the adapter and closes the settings popup.
 */
package app.ui.support;

import android.view.View;

import androidx.media3.ui.PlayerControlView;

import collect.ImmutableList;
import common.Player;
import common.TrackGroup;
import common.TrackSelectionOverride;

public final class TrackSelectClickListener implements View.OnClickListener{
    public final Player player;
    public final PlayerControlView.TrackSelectionAdapter owner;
    public final PlayerControlView.TrackInformation option;
    public final TrackGroup track;
    public TrackSelectClickListener(PlayerControlView.TrackSelectionAdapter owner, Player player, TrackGroup track, PlayerControlView.TrackInformation option) {
        this.option = option;
        this.owner = owner;
        this.player = player;
        this.track = track;
    }

    @Override
    public final void onClick(View view) {
        player.setTrackSelectionParameters(player
                .getTrackSelectionParameters()
                .buildUpon()
                .setOverrideForType(new TrackSelectionOverride(track, ImmutableList.of(option.trackIndex)))
                .enableTrackType(option.trackGroup.mediaTrackGroup.type)
                .build());
        // The adapter is told the chosen name only after the new parameters have been applied to
        // the player.
        owner.onTrackSelection(option.trackName);
        owner.outer.settingsWindow.dismiss();
    }
}

package app.ui.support;

import android.view.View;

import androidx.media3.ui.PlayerControlView;
import androidx.recyclerview.widget.RecyclerView;

import bridge.CoroutineBuilders;
import bridge.ViewModelScopes;

import app.menu.CheckUpdateCoroutine;

import com.video.downloader.snapx.ui.menu.MenuActivity;
import com.video.downloader.snapx.ui.menu.MenuViewModel;

/**
 * kind 0 expects a settings row holder. Any other kind expects a MenuActivity, and the click
 * starts an update check.
 */
public final class TabClickListener implements View.OnClickListener{
    public final int kind;
    public final Object to;

    public TabClickListener(Object to, int kind) {
        this.kind = kind;
        this.to = to;
    }

    @Override
    public final void onClick(View view) {
        switch (kind){
            case 0: {
                PlayerControlView.SettingViewHolder ref = (PlayerControlView.SettingViewHolder) to;
                PlayerControlView self = ref.outer;
                int position = ref.getAdapterPosition();
                RecyclerView.Adapter<?> adapter;
                // Row 0 opens playback speeds and row 1 opens audio tracks. Any other position,
                // including -1 for an unbound holder, only closes the window.
                if (position == 0) {
                    adapter = self.playbackSpeedAdapter;
                } else {
                    if (position != 1) {
                        self.settingsWindow.dismiss();
                        return;
                    }
                    adapter = self.audioTrackSelectionAdapter;
                }
                self.displaySettingsWindow(adapter);
                break;
            }
            default: {
                MenuActivity self = (MenuActivity) to;
                MenuActivity.Companion companion = MenuActivity.Companion;
                final MenuViewModel model = self.getMenuViewModel();
                CoroutineBuilders.launch(ViewModelScopes.scopeOf(model), null, 0, new CheckUpdateCoroutine(model, null), 3);
                break;
            }
        }
    }
}

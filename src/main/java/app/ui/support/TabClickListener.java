/*
 * Starts an update check from the menu activity. It casts the stored target to MenuActivity, takes
 * its menu view model and launches a CheckUpdateCoroutine in that model's view model scope. That
 * ties the work to the model's lifetime rather than to the click. Every kind code takes the same
 * branch.
 */
package app.ui.support;

import android.view.View;

import androidx.media3.ui.PlayerControlView;
import androidx.recyclerview.widget.RecyclerView;

import app.bridge.Booleans;
import androidx.lifecycle.ViewModelKt;

import app.menu.CheckUpdateCoroutine;

import com.video.downloader.snapx.ui.menu.MenuActivity;
import com.video.downloader.snapx.ui.menu.MenuViewModel;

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
            default: {
                MenuActivity self = (MenuActivity) to;
                final MenuViewModel model = self.getMenuViewModel();
                Booleans.launch(ViewModelKt.getViewModelScope(model), null, 0, new CheckUpdateCoroutine(model, null), 3);
                break;
            }
        }
    }
}

/*
 * Opens the purchase dialog from the menu activity by handing the activity's support fragment
 * manager to the dialog's companion show method. The kind code is kept, but every value falls to
 * the default branch. The target must therefore be a MenuActivity, or the cast throws
 * ClassCastException.
 */
package app.ui.support;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.media3.ui.PlayerControlView;

import app.iap.coroutines.IapDialogFragment;

import com.video.downloader.snapx.ui.menu.MenuActivity;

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
            default: {
                FragmentActivity self1 = (MenuActivity) to;
                IapDialogFragment.Companion companion = IapDialogFragment.Companion;
                FragmentManager manager = self1.getSupportFragmentManager();
                companion.show(manager);
                break;
            }
        }
    }
}

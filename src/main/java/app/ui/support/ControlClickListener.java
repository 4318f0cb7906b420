/*
 * The stored kind code picks the action. Kind 1 casts the target to the purchase dialog and
 * dismisses it. Every other code casts the target to MenuActivity and shows a new mission dialog
 * through its support fragment manager, with a null tag. A target whose type does not match the
 * code makes the cast throw ClassCastException.
 */
package app.ui.support;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.media3.ui.PlayerControlView;

import app.iap.coroutines.IapDialogFragment;
import app.mission.MissionDialogFragment;

import com.video.downloader.snapx.ui.menu.MenuActivity;

public final class ControlClickListener implements View.OnClickListener{
    public final int kind;
    public final Object to;
    public ControlClickListener(Object to, int kind) {
        this.kind = kind;
        this.to = to;
    }
    @Override
    public final void onClick(View view) {
        switch (kind){
            case 1: {
                IapDialogFragment dialog = (IapDialogFragment) to;
                dialog.dismiss();
                break;
            }
            default: {
                FragmentActivity self = (MenuActivity) to;
                FragmentManager manager = self.getSupportFragmentManager();
                new MissionDialogFragment().show(manager, null);
                break;
            }
        }
    }
}

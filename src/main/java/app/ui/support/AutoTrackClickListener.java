/*
 * Opens the rating dialog over the menu activity by passing the activity's support fragment
 * manager to the dialog's companion show method. The kind code is stored, but every value takes
 * the default branch. The target must therefore always be a MenuActivity, or the cast throws
 * ClassCastException.
 */
package app.ui.support;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.media3.ui.PlayerControlView;

import app.menu.RatingDialogFragment;

import com.downloader.snaptik.nologo.nowatermark.R;
import com.video.downloader.snapx.ui.menu.MenuActivity;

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
            default: {
                FragmentActivity self1 = (MenuActivity) to;
                FragmentManager manager = self1.getSupportFragmentManager();
                RatingDialogFragment.Companion.show(manager);
                break;
            }
        }
    }
}

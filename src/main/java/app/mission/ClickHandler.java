/*
 * Routes a click to one of two dialog actions chosen by the type given at construction. Type 0
 * treats the target as the mission dialog: it starts a share coroutine in the dialog's view model
 * and opens a system share chooser for a text link tagged with the sender label. Any other type
 * treats the target as the rating dialog and sets its rating, so the target's runtime class must
 * match the type or the cast throws ClassCastException.
 */
package app.mission;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.bridge.Booleans;
import androidx.lifecycle.ViewModelKt;
import app.menu.RatingDialogFragment;
import app.signals.Checks;

import com.video.downloader.snapx.mission.MissionViewModel;

import helpers.PackageUtils;

public final class ClickHandler implements View.OnClickListener {
    /**
     * The object the handler acts on; which class it must be depends on type.
     */
    public final Object target;
    public final int type;

    public ClickHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            // Type 0 is the share button of MissionDialogFragment, and any other value is treated
            // as RatingDialogFragment.
            case 0 -> {
                MissionDialogFragment fragment = (MissionDialogFragment) target;
                MissionDialogFragment.Companion companion = MissionDialogFragment.Companion;
                Checks.checkParameter(fragment, "this$0");
                MissionViewModel viewModel = fragment.getViewModel();
                // The share coroutine is launched before the context check, so it runs even when
                // the fragment has no context and no chooser opens.
                Booleans.launch(ViewModelKt.getViewModelScope(viewModel), null, 0,
                        new ShareCoroutine(viewModel, null), 3);
                Context context = fragment.getContext();
                // A detached fragment can return null here, in which case the chooser is skipped
                // without failing.
                if (context != null) {
                    String senderLabel = PackageUtils.senderLabel(context);
                    // The sender label is appended to the referrer parameter, so each shared link
                    // carries the sharing user's label.
                    String v2url = "https://play.google.com/store/apps/details?id=com.example.clipkeeper&referrer=share_user_vip_"
                            + senderLabel;
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, v2url);
                    context.startActivity(Intent.createChooser(intent, "Share"));
                }
            }
            // Every type other than 0 lands here, so the target must be a RatingDialogFragment.
            default -> {
                RatingDialogFragment fragment = (RatingDialogFragment) target;
                Checks.checkParameter(fragment, "this$0");
                // Sets a fixed rating of 4 whichever view was clicked.
                fragment.setRating(4);
            }
        }
    }
}

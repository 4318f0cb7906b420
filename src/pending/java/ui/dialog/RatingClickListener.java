package ui.dialog;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.menu.RatingDialogFragment;

/**
 * Closes the exit dialog and opens the rating dialog in its place.
 */
public final class RatingClickListener implements View.OnClickListener {

  public final ConfirmExitDialog dialog;

  public RatingClickListener(ConfirmExitDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    var __dialog = dialog;
    __dialog.h0();

    FragmentManager manager = __dialog.t();
    var ratingDialog = new RatingDialogFragment();
    // No callback is attached, so the rating dialog reports nothing back here.
    ratingDialog.callback = null;
    ratingDialog.n0(manager, "RatingDialogFragment");
  }
}

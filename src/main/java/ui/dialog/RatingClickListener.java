/*
 * Dismisses the exit confirmation dialog, then shows a rating dialog on the same parent fragment
 * manager under the tag "RatingDialogFragment".
 */
package ui.dialog;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.menu.RatingDialogFragment;

public final class RatingClickListener implements View.OnClickListener {

  public final ConfirmExitDialog dialog;

  public RatingClickListener(ConfirmExitDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    var __dialog = dialog;
    __dialog.dismiss();

    // Taken from the dismissed dialog, so the rating dialog is shown by the same host rather than
    // as a child of this dialog.
    FragmentManager manager = __dialog.getParentFragmentManager();
    var ratingDialog = new RatingDialogFragment();
    // Sets no dismiss callback, so nothing extra runs when the rating dialog closes.
    ratingDialog.setOnDismissCallback(null);
    ratingDialog.show(manager, "RatingDialogFragment");
  }
}

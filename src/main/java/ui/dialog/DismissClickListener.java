/*
 * Closes the exit confirmation dialog when its close button is clicked, without posting any
 * fragment result.
 */
package ui.dialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

  public final ConfirmExitDialog dialog;

  public DismissClickListener(ConfirmExitDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    dialog.dismiss();
  }
}

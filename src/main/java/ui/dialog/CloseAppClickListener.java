/*
 * Handles a click by dismissing the exit confirmation dialog and posting an empty fragment result
 * keyed "close_app" to the dialog's parent fragment manager.
 */
package ui.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

public final class CloseAppClickListener implements View.OnClickListener {

  public final ConfirmExitDialog dialog;

  public CloseAppClickListener(ConfirmExitDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    var __dialog = dialog;
    __dialog.dismiss();

    FragmentManager __manager = __dialog.getParentFragmentManager();
    // The bundle holds no data, so the key alone tells the listener which choice was made.
    var bundle = new Bundle(0);
    __manager.setFragmentResult("close_app", bundle);
  }
}

/*
 * On click, runs the dialog's download callback and then dismisses the dialog, so the callback
 * runs before the dialog goes away.
 */
package ui.dialog;

import android.view.View;

public final class DownloadClickListener implements View.OnClickListener {

  public final DownloadOrUpgradeDialog dialog;

  public DownloadClickListener(DownloadOrUpgradeDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    var __dialog = dialog;
    __dialog.onDownloadClick.invoke();
    __dialog.dismiss();
  }
}

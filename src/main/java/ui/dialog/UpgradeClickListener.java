/*
 * On click, runs the dialog's upgrade callback and then dismisses the dialog, in the same order as
 * the download listener.
 */
package ui.dialog;

import android.view.View;

public final class UpgradeClickListener implements View.OnClickListener {

  public final DownloadOrUpgradeDialog dialog;

  public UpgradeClickListener(DownloadOrUpgradeDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    var __dialog = dialog;
    __dialog.onUpgradeClick.invoke();
    __dialog.dismiss();
  }
}

/*
 * An update prompt built on BaseConfirmDialog, whose update button runs OpenStoreAction with the
 * given store URL.
 */
package ui.dialog;

import android.content.Context;

import com.downloader.snaptik.nologo.nowatermark.R;

import app.ui.BaseConfirmDialog;

public final class UpdateDialog extends BaseConfirmDialog {

  public UpdateDialog(
      Context context,
      String storeUrl,
      String title,
      String message,
      boolean highPriority
    ) {
    // The cw_late label is passed only when highPriority is true and is null otherwise;
    // highPriority itself is also passed on to the base.
    super(
        context, null, null,
        R.string.cw_update, highPriority ? R.string.cw_late : null,
        new OpenStoreAction(context, storeUrl), null,
        R.style.TransparentDialog, title, message, highPriority
    );
  }
}

/*
 * A plain dialog that shows only a progress bar. The bar comes from its own layout, is inflated
 * with no parent, and is set as the whole content under the transparent style.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ProgressBar;

import com.downloader.snaptik.nologo.nowatermark.R;

import java.util.Objects;

public final class LoadingDialog extends Dialog {

  public LoadingDialog(Context context) {
    super(context, R.style.TransparentDialog);

    var view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null, false);
    // Fails at once with "rootView" as the message if inflation gives null.
    Objects.requireNonNull(view, "rootView");
    setContentView((ProgressBar) view);
  }
}

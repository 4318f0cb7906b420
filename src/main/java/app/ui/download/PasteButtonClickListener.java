/*
 * Passes a tap on the paste button to the owning input view's paste callback with the URL field's
 * current text, and does nothing when no callback is set.
 */
package app.ui.download;

import android.view.View;

import app.signals.Checks;

public final class PasteButtonClickListener implements View.OnClickListener {
    public final DownloadInputView inputView;

    public PasteButtonClickListener(DownloadInputView inputView) {
        this.inputView = inputView;
    }

    @Override
    public final void onClick(View v) {
        Checks.checkParameterNotNull(this.inputView, "this$0");
        if (inputView.pasteButtonClickListener != null) {
            inputView.pasteButtonClickListener.invoke(inputView.binding.downloadUrl.getText().toString());
        }
    }
}

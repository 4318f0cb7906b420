/*
 * Click handler for the dialog's close icon; it dismisses the dialog without running either stored
 * action.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class CloseClickListener implements View.OnClickListener {
    public final BaseConfirmDialog dialog;

    public CloseClickListener(final BaseConfirmDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        final BaseConfirmDialog dialog = this.dialog;
        // Fails fast if no dialog was supplied, before dismiss is called.
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismiss();
    }
}

/*
 * Click listener for the dialog's positive button. It runs the dialog's positive action if one is
 * set, then dismisses the dialog only when it was built as cancellable. Otherwise the dialog stays
 * open after the action.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import functions.Initializer;

import kotlin.Unit;

public final class PositiveClickListener implements View.OnClickListener {
    public final BaseConfirmDialog dialog;
    /**
     * Copied from the dialog's constructor argument, so it matches whether the close icon is
     * shown.
     */
    public final boolean cancelable;

    public PositiveClickListener(BaseConfirmDialog dialog, boolean cancelable) {
        super();
        this.dialog = dialog;
        this.cancelable = cancelable;
    }

    @Override
    public final void onClick(View view) {
        final BaseConfirmDialog dialog = this.dialog;
        boolean cancelable = this.cancelable;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Initializer<Unit> action = dialog.positiveAction;
        if (action != null) {
            action.invoke();
        }

        // Dismissal comes after the action, so the action still runs while the dialog is showing.
        if (cancelable) dialog.dismiss();
    }
}

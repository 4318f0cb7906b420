/*
 * Click listener that picks its behaviour from kind. Kind 0 treats target as a confirm dialog: it
 * runs the dialog's negative action, if any, and dismisses it. Any other kind treats target as the
 * menu activity and opens the information bottom sheet at its FAQ section.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

import com.video.downloader.snapx.ui.menu.MenuActivity;

import app.menu.InformationBottomSheet;

import functions.Initializer;

import kotlin.Unit;

public final class FaqClickListener implements View.OnClickListener {
    /**
     * The object's real type must match kind, or the cast in onClick throws ClassCastException.
     */
    public final Object target;
    public final int kind;

    public FaqClickListener(Object target, final int kind) {
        super();
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(final View view) {
        switch (kind) {
        case 0: {
            // Does the same as the dialog's own negative-button handler.
            final BaseConfirmDialog dialog = (BaseConfirmDialog) target;
            Initializer<Unit> action = dialog.negativeAction;
            if (action != null) {
                action.invoke();
            }
            dialog.dismiss();
          return;
        }
        default: {
            final MenuActivity activity = (MenuActivity) target;
            InformationBottomSheet.Launcher launcher = InformationBottomSheet.launcher;
            InformationBottomSheet.InformationSection faq = InformationBottomSheet.InformationSection.FAQ;
            // The bottom sheet is shown through the activity's support fragment manager, which is
            // checked for null before use.
            final FragmentManager fm = activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fm, "supportFragmentManager");
            launcher.show(faq, fm);
            return;
        }
        }
    }
}

/*
 * Click handler that closes the rating dialog it was built with; the fragment is held as a
 * DialogFragment so the standard dismissal runs.
 */
package app.menu;

import android.view.View;

import androidx.fragment.app.DialogFragment;

public final class DismissClickListener implements View.OnClickListener {

    public final RatingDialogFragment fragment;

    public DismissClickListener(RatingDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        DialogFragment fragment = this.fragment;
        fragment.dismiss();
    }
}

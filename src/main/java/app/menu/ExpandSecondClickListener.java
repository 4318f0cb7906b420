/*
 * Click handler with the same effect as ExpandClickListener: each click calls setRating(5) on the
 * rating dialog fragment given at construction.
 */
package app.menu;

import android.view.View;

public final class ExpandSecondClickListener implements View.OnClickListener {

    public final RatingDialogFragment fragment;

    public ExpandSecondClickListener(RatingDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        RatingDialogFragment fragment = this.fragment;
        fragment.setRating(5);
    }
}

/*
 * Click handler that passes the fixed value 1 to setRating on the rating dialog fragment supplied
 * at construction.
 */
package app.menu;

import android.view.View;

public final class PeekClickListener implements View.OnClickListener {

    public final RatingDialogFragment fragment;

    public PeekClickListener(RatingDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        RatingDialogFragment fragment = this.fragment;
        fragment.setRating(1);
    }
}

/*
 * The listId picks one of two uses. Value 0 passes the clicked view to the controls manager's
 * static overflow click handler. Any other value sets rating 2 on the rating dialog held as the
 * target.
 */
package app.ui.support;

import android.view.View;

import app.menu.RatingDialogFragment;

public final class DialogClickListener implements View.OnClickListener{
    public final int listId;
    public final Object to;

    public DialogClickListener(Object to, int listId) {
        this.listId = listId;
        this.to = to;
    }

    @Override
    public final void onClick(View view) {
        switch (listId){
            case 0:
                ControlsLayoutManager.onOverflowButtonClick((ControlsLayoutManager) to, view);
                break;
            default: {
                RatingDialogFragment self = (RatingDialogFragment) to;
                self.setRating(2);
                break;
            }
        }
    }
}

/*
 * Holds the root, container and title of the information bottom sheet. The constructor stores the
 * views it is given without checking them, so callers must pass the looked-up views.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of layout bottom_sheet_fragment_information, as InformationBottomSheet reads them. */
public final class BottomSheetFragmentInformationBinding {
    public final ConstraintLayout root;
    public final LinearLayout container;
    public final TextView title;

    public BottomSheetFragmentInformationBinding(ConstraintLayout root, LinearLayout container, TextView title) {
        this.root = root;
        this.container = container;
        this.title = title;
    }
}

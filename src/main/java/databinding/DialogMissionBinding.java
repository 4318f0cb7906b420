/*
 * Holds the views of the mission dialog: the root, the buy-pro text, five level views, four
 * connect views and two step descriptions. The constructor stores what it is given without any
 * lookups, so whoever builds it must find the views.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The views of layout dialog_fragment_mission, as MissionDialogFragment reads them. */
public final class DialogMissionBinding {
    public final LinearLayout root;
    public final TextView buyPro;
    public final View connect1;
    public final View connect2;
    public final View connect3;
    public final View connect4;
    public final View level1;
    public final View level2;
    public final View level3;
    public final View level4;
    public final View level5;
    public final TextView stepOneDes;
    public final TextView stepTwoDes;

    /**
     * Takes thirteen views in field order. Swapping two View arguments of the same type still
     * compiles, so the order must match the field names.
     */
    public DialogMissionBinding(LinearLayout root, TextView buyPro, View connect1, View connect2, View connect3, View connect4,
                                View level1, View level2, View level3, View level4, View level5, TextView stepOneDes, TextView stepTwoDes) {
        this.root = root;
        this.buyPro = buyPro;
        this.connect1 = connect1;
        this.connect2 = connect2;
        this.connect3 = connect3;
        this.connect4 = connect4;
        this.level1 = level1;
        this.level2 = level2;
        this.level3 = level3;
        this.level4 = level4;
        this.level5 = level5;
        this.stepOneDes = stepOneDes;
        this.stepTwoDes = stepTwoDes;
    }
}

/*
 * Holds a LinearLayout container and a text label; the ConstraintLayout the constructor receives
 * as root is not stored.
 */
package bindings;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LinearTextBinding {
    public final LinearLayout container;

    public final TextView label;

    public LinearTextBinding(ConstraintLayout layout, LinearLayout linearLayout, TextView textView) {

        container = linearLayout;
        label = textView;
    }
}

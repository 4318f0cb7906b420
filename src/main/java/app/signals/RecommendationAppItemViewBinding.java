/*
 * Holds the name text and icon of one recommended app's row, handed in together with the row's
 * root; nothing is looked up here.
 */
package app.signals;

import android.view.View;
import android.widget.TextView;
import com.google.android.material.imageview.ShapeableImageView;

/** The views of layout recommendation_app_item_view, as the code reads them. */
public final class RecommendationAppItemViewBinding {
    public final View root;
    public final TextView appName;
    public final ShapeableImageView icon;

    public RecommendationAppItemViewBinding(View root, TextView appName, ShapeableImageView icon) {
        this.root = root;
        this.appName = appName;
        this.icon = icon;
    }
}

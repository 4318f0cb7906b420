/*
 * Holds an item layout's root view, its shaped image and its text label, each set once by the
 * constructor.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemBinding {
    public final ShapeableImageView image;
    public final TextView label;
    public final View root;

    public ItemBinding(View view, ShapeableImageView shapeableImageView, TextView textView) {
        root = view;
        image = shapeableImageView;
        label = textView;
    }
}

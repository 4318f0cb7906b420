/*
 * Holds an item's root, its ShapeableImageView and its label; the plain ImageView the constructor
 * receives is not stored, so image always comes from the ShapeableImageView argument.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeImageBinding {
    public final ShapeableImageView image;
    public final View root;
    public final TextView label;

    public ShapeImageBinding(View layout, ImageView imageView, ShapeableImageView shapeImageView, TextView textView) {
        root = layout;
        image = shapeImageView;
        label = textView;
    }
}

/*
 * Holds the root view and the three text views of layout package_view. The constructor sets them
 * once, and they are exposed as final fields.
 */
package signals;

import android.view.View;
import android.widget.TextView;

/** The views of layout package_view, as the code reads them. */
public final class PackageViewBinding {
    public final View root;
    public final TextView discountPrice;
    public final TextView originalPrice;
    public final TextView packageTitle;

    public PackageViewBinding(View root, TextView discountPrice, TextView originalPrice, TextView packageTitle) {
        this.root = root;
        this.discountPrice = discountPrice;
        this.originalPrice = originalPrice;
        this.packageTitle = packageTitle;
    }
}

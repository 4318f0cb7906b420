/*
 * Holds the close button, title and package selection view of a dialog layout; the LinearLayout
 * root passed to the constructor is not kept.
 */
package bindings;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.video.downloader.snapx.ui.customview.IapPackageSelectionView;

public final class IapDialogBinding {
    public final ImageButton closeButton;

    public final TextView title;

    public final IapPackageSelectionView packageSelection;

    public IapDialogBinding(LinearLayout layout, ImageButton imageButton, TextView textView, IapPackageSelectionView iapPackageSelectionView) {
        closeButton = imageButton;
        title = textView;
        packageSelection = iapPackageSelectionView;
    }
}

/*
 * Binds an existing header view by casting it to ConstraintLayout and keeping only that layout.
 * bind first requires an icon child and otherwise throws a NullPointerException naming it.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.bridge.ViewBinder;

import com.downloader.snaptik.nologo.nowatermark.R;

public final class HeaderBinding {
    public final ConstraintLayout empty;

    public HeaderBinding(ConstraintLayout constraintLayout) {
        empty = constraintLayout;
    }

    public static HeaderBinding bind(View view) {
        ConstraintLayout layout = (ConstraintLayout) view;
        // The icon is looked up only to prove the layout is complete; it is not stored.
        ImageView iconView = (ImageView) ViewBinder.findChildViewById(view, R.id.icon);
        if (iconView != null) {
            return new HeaderBinding(layout);
        }

        int missingId = R.id.icon;
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

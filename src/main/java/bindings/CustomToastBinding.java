/*
 * Inflates the toast layout and holds its root, icon and text views. inflate is the factory here:
 * it checks each required child in turn and stops with a NullPointerException naming the first one
 * it cannot find, so a returned binding always has all its views.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.bridge.ViewBinder;

import com.downloader.snaptik.nologo.nowatermark.R;

public final class CustomToastBinding {
    public final LinearLayout root;
    public final LinearLayout layout;

    public final ImageView icon;

    public final TextView text;

    /**
     * root and layout are separate fields, but inflate passes the same LinearLayout for both.
     */
    public CustomToastBinding(LinearLayout layout, LinearLayout llLayout, ImageView imageView, TextView textView) {
        this.root = layout;
        this.layout = llLayout;
        icon = imageView;
        text = textView;
    }

    public static CustomToastBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.custom_toast_view, null, false);
        // The cast requires the layout's top element to be a LinearLayout; any other type throws
        // ClassCastException here.
        LinearLayout layoutView = (LinearLayout) root;

        // icon is checked before text, so when both are missing the message names icon.
        ImageView iconView = (ImageView) ViewBinder.findChildViewById(root, R.id.icon);
        if (iconView != null) {
            TextView textView = (TextView) ViewBinder.findChildViewById(root, R.id.text);
            if (textView != null) {
                return new CustomToastBinding(layoutView, layoutView, iconView, textView);
            }

            // Reached only when icon was found but text was not.
            int missingId = R.id.text;
            String resourceName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        int missingId = R.id.icon;
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

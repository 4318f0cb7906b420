/*
 * Menu row that inflates menu_item_view into itself and binds its icon and title children. It then
 * sets a ripple background and fills the children from the MenuItemView styleable attributes given
 * in XML.
 */
package com.video.downloader.snapx.ui.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.bridge.ViewBinder;

import com.downloader.snaptik.nologo.nowatermark.R;

import com.video.downloader.snapx.databinding.MenuItemViewBinding;

import kotlin.jvm.internal.Intrinsics;

public final class MenuItemView extends ConstraintLayout {
    public MenuItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(R.layout.menu_item_view, this);
        // i holds the id currently being checked, so a missing child produces an exception that
        // names it, checking icon before title.
        int i = R.id.icon;
        ImageView imageView = (ImageView) ViewBinder.findChildViewById(this, R.id.icon);
        if (imageView != null) {
            i = R.id.title;
            TextView textView = (TextView) ViewBinder.findChildViewById(this, R.id.title);
            if (textView != null) {
                MenuItemViewBinding menuItemViewBinding = new MenuItemViewBinding(this, imageView, textView);
                setBackgroundResource(R.drawable.ripple_rounded_background);
                // Attribute index 0 is read as the icon drawable and index 1 as the title string,
                // so these indices must follow the attribute order in the MenuItemView styleable.
                // An attribute left out keeps whatever the inflated layout set.
                TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.MenuItemView, 0, 0);
                try {
                    Drawable drawable = obtainStyledAttributes.getDrawable(0);
                    if (drawable != null) {
                        ((ImageView) menuItemViewBinding.icon).setImageDrawable(drawable);
                    }
                    String string = obtainStyledAttributes.getString(1);
                    if (string != null) {
                        ((TextView) menuItemViewBinding.title).setText(string);
                    }
                    // The finally block still runs on this return, so the TypedArray is recycled
                    // on every path out of the try, including an exception while reading
                    // attributes.
                    return;
                } finally {
                    obtainStyledAttributes.recycle();
                }
            }
        }
        String resourceName = getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

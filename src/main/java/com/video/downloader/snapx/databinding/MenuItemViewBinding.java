package com.video.downloader.snapx.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** The views of layout menu_item_view, as the code reads them. */
public final class MenuItemViewBinding {
    public final View root;
    public final ImageView icon;
    public final TextView title;

    /**
     * Stored as given, with no null check. The views must come from menu_item_view.
     */
    public MenuItemViewBinding(View root, ImageView icon, TextView title) {
        this.root = root;
        this.icon = icon;
        this.title = title;
    }
}

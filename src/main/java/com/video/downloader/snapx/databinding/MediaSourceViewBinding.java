package com.video.downloader.snapx.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** The views of layout media_source_view, as the code reads them. */
public final class MediaSourceViewBinding {
    public final View root;
    public final ImageView icon;
    public final TextView text;

    /**
     * Stored as given, with no null check. The views must come from media_source_view.
     */
    public MediaSourceViewBinding(View root, ImageView icon, TextView text) {
        this.root = root;
        this.icon = icon;
        this.text = text;
    }
}

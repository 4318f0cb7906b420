/*
 * Inflates fragment_video_viewer, optionally adds it to a parent, and returns the root with its
 * PlayerView after checking that the player exists.
 */
package com.downloader.snaptik.nologo.nowatermark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import app.bridge.ViewBinder;

import com.downloader.snaptik.nologo.nowatermark.R;

/** The views of layout fragment_video_viewer that VideoViewerFragment reads. */
public final class FragmentVideoViewerBinding {
    public final ConstraintLayout root;
    public final PlayerView videoView;

    public FragmentVideoViewerBinding(ConstraintLayout root, PlayerView videoView) {
        this.root = root;
        this.videoView = videoView;
    }

    public static FragmentVideoViewerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false still gives the root the parent's layout params;
        // attaching is then done by hand below.
        View view = inflater.inflate(R.layout.fragment_video_viewer, parent, false);
        // When attachToParent is true, parent must be non-null for addView.
        if (attachToParent) {
            parent.addView(view);
        }
        PlayerView videoView = ViewBinder.findChildViewById(view, R.id.video_view);
        if (videoView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.video_view));
        }
        return new FragmentVideoViewerBinding((ConstraintLayout) view, videoView);
    }
}

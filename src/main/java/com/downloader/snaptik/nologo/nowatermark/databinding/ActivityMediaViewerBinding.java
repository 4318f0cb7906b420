/*
 * Binds an already inflated activity_media_viewer view. It looks up the tab indicator, toolbar and
 * view pager in turn and stores them with the root. The first missing view stops the lookups and
 * throws, naming that view's resource.
 */
package com.downloader.snaptik.nologo.nowatermark.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.bridge.ViewBinder;

import com.downloader.snaptik.nologo.nowatermark.R;
import com.google.android.material.tabs.TabLayout;

/**
 * The views of layout activity_media_viewer.
 */
public final class ActivityMediaViewerBinding {
    public final ConstraintLayout root;
    public final TabLayout tabIndicator;
    public final Toolbar toolbar;
    public final ViewPager2 viewPager;

    public ActivityMediaViewerBinding(ConstraintLayout root, TabLayout tabIndicator, Toolbar toolbar, ViewPager2 viewPager) {
        this.root = root;
        this.tabIndicator = tabIndicator;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    public static ActivityMediaViewerBinding bind(View view) {
        // Lookups run in the order tab_indicator, toolbar, view_pager, and id holds the one being
        // sought; after a failed toolbar lookup the message names toolbar, not view_pager.
        int id = R.id.tab_indicator;
        TabLayout tabIndicator = ViewBinder.findChildViewById(view, id);
        if (tabIndicator != null) {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBinder.findChildViewById(view, id);
            if (toolbar != null) {
                id = R.id.view_pager;
                ViewPager2 viewPager = ViewBinder.findChildViewById(view, id);
                if (viewPager != null) {
                    // Reached only when all three views exist; the root must be a ConstraintLayout
                    // for the cast to succeed.
                    return new ActivityMediaViewerBinding((ConstraintLayout) view, tabIndicator, toolbar, viewPager);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}

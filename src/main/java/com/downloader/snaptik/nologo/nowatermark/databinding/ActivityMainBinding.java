/*
 * Finds and holds the pager and bottom navigation of activity_main so they can be read from
 * fields. inflate builds the layout and hands it to bind, which checks each required view and
 * throws with the missing view's resource name.
 */
package com.downloader.snaptik.nologo.nowatermark.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.bridge.ViewBinder;

import com.downloader.snaptik.nologo.nowatermark.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The views of layout activity_main that MainActivity uses: the page pager and the bottom
 * navigation.
 */
public final class ActivityMainBinding {
    public final ConstraintLayout root;
    public final BottomNavigationView navView;
    public final ViewPager2 pager;

    public ActivityMainBinding(ConstraintLayout root, BottomNavigationView navView, ViewPager2 pager) {
        this.root = root;
        this.navView = navView;
        this.pager = pager;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root gets no parent layout params and is not attached to
     * anything.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }

    public static ActivityMainBinding bind(View view) {
        // id is updated before each lookup so the exception names whichever view was not found; if
        // nav_view exists but pager does not, the message names pager.
        int id = R.id.nav_view;
        BottomNavigationView navView = ViewBinder.findChildViewById(view, id);
        if (navView != null) {
            id = R.id.pager;
            ViewPager2 pager = ViewBinder.findChildViewById(view, id);
            if (pager != null) {
                // The root is cast to ConstraintLayout, so a layout with another root type throws
                // ClassCastException here.
                return new ActivityMainBinding((ConstraintLayout) view, navView, pager);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}

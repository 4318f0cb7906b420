package main;

import com.video.downloader.snapx.ui.MainActivity;

/**
 * Holds a reference to the main activity.
 */
public final class MainActivityHolder implements bb.g_2.b_2 {
    public final MainActivity activity;
    public MainActivityHolder(MainActivity activity) { this.activity = activity; }
}

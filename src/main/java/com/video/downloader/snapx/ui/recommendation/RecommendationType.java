package com.video.downloader.snapx.ui.recommendation;

/**
 * The list that RecommendationActivity shows; its "type" extra is the ordinal (the decompiled code
 * called it r.h_2).
 */
public enum RecommendationType {
    VIDEOS,
    APPS
}

package com.video.downloader.snapx.ui.recommendation;

/**
 * The list that RecommendationActivity shows; its "type" extra is the ordinal.
 */
public enum RecommendationType {
    /**
     * The extra holds the ordinal, so reordering these changes which list an intent opens.
     */
    VIDEOS,
    APPS
}

package com.video.downloader.snapx.ui.recommendation.video;

import com.video.downloader.snapx.domain.model.RecommendationVideo;

import util.property.ObservableProperty;

import java.util.List;

import reflection.PropertyMeta;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;

// Rebuilds the models whenever the video list changes
public final class VideosProperty extends ObservableProperty<List<? extends RecommendationVideo>> {
    /**
     * Kept so a change to the list can trigger a rebuild on the owning controller.
     */
    public final RecommendationVideosEpoxyController this$0;

    public VideosProperty(RecommendationVideosEpoxyController recommendationVideosEpoxyController) {
        // An empty list is passed as the starting value that getVideos() returns before any setVideos call.
        super(Collections.emptyList());
        this.this$0 = recommendationVideosEpoxyController;
    }

    @Override
    public final void onValueChanged(PropertyMeta<?> property) {
        Intrinsics.checkNotNullParameter(property, "property");
        this.this$0.requestModelBuild();
    }
}

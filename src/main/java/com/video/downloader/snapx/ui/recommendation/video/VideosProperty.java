package com.video.downloader.snapx.ui.recommendation.video;

import com.video.downloader.snapx.domain.model.RecommendationVideo;

import util.property.a_2;

import java.util.List;

import lg.h_2;

import app.signals.yx0;

import tf.n;

// Rebuilds the models whenever the video list changes
public final class VideosProperty extends a_2<List<? extends RecommendationVideo>> {
    /**
     * Kept so a change to the list can trigger a rebuild on the owning controller.
     */
    public final RecommendationVideosEpoxyController this$0;

    public VideosProperty(RecommendationVideosEpoxyController recommendationVideosEpoxyController) {
        // n.C is passed as the starting value that getVideos() returns before any setVideos call.
        super(n.C);
        this.this$0 = recommendationVideosEpoxyController;
    }

    @Override
    public final void c(h_2 property) {
        yx0.m(property, "property");
        this.this$0.requestModelBuild();
    }
}

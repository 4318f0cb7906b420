package com.video.downloader.snapx.ui.recommendation.app;

import com.video.downloader.snapx.domain.model.RecommendationApp;

import util.property.a_2;

import java.util.List;

import lg.h_2;

import app.signals.yx0;

import tf.n;

// Rebuilds the models whenever the app list changes
public final class AppsProperty extends a_2<List<? extends RecommendationApp>> {
    /**
     * Kept so a change to the list can trigger a rebuild on the owning controller.
     */
    public final RecommendationAppsEpoxyController this$0;

    public AppsProperty(RecommendationAppsEpoxyController recommendationAppsEpoxyController) {
        // n.C is passed as the starting value that getApps() returns before any setApps call.
        super(n.C);
        this.this$0 = recommendationAppsEpoxyController;
    }

    @Override
    public final void c(h_2 property) {
        yx0.m(property, "property");
        this.this$0.requestModelBuild();
    }
}

package com.video.downloader.snapx.ui.recommendation.app;

import com.video.downloader.snapx.domain.model.RecommendationApp;

import util.property.ObservableProperty;

import java.util.List;

import reflection.PropertyMeta;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;

// Rebuilds the models whenever the app list changes
public final class AppsProperty extends ObservableProperty<List<? extends RecommendationApp>> {
    /**
     * Kept so a change to the list can trigger a rebuild on the owning controller.
     */
    public final RecommendationAppsEpoxyController this$0;

    public AppsProperty(RecommendationAppsEpoxyController recommendationAppsEpoxyController) {
        // An empty list is passed as the starting value that getApps() returns before any setApps call.
        super(Collections.emptyList());
        this.this$0 = recommendationAppsEpoxyController;
    }

    @Override
    public final void onValueChanged(PropertyMeta<?> property) {
        Intrinsics.checkNotNullParameter(property, "property");
        this.this$0.requestModelBuild();
    }
}

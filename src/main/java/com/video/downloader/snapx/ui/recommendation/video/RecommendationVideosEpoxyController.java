/*
 * Epoxy controller that renders recommended videos, one item model per video, and passes taps to
 * an optional callbacks object. The video list and the callbacks sit in observable delegates whose
 * change hooks request a model build. Replacing either one rebuilds the list.
 */
package com.video.downloader.snapx.ui.recommendation.video;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.video.downloader.snapx.domain.model.RecommendationVideo;

import runtime.PropertyReference;

import util.property.ObservableProperty;
import util.property.PropertyDelegate;

import java.util.List;

import reflection.PropertyMeta;

import kotlin.jvm.internal.Intrinsics;

import app.recommend.VideoItemViewModel;

public final class RecommendationVideosEpoxyController extends EpoxyController {
    /**
     * Entry 0 belongs to callbacks and entry 1 to videos; the accessors index this array by those
     * positions.
     */
    public static final PropertyMeta<Object>[] $$delegatedProperties = new PropertyMeta[]{new PropertyReference(RecommendationVideosEpoxyController.class, "callbacks", "getCallbacks()Lcom/video/downloader/snapx/ui/recommendation/video/RecommendationVideosEpoxyController$Callbacks;"), new PropertyReference(RecommendationVideosEpoxyController.class, "videos", "getVideos()Ljava/util/List;")};
    /**
     * Null at first, so taps do nothing until setCallbacks is called.
     */
    private final PropertyDelegate callbacks$delegate = new ObservableProperty<Callbacks>(null) {
        @Override
        public final void onValueChanged(PropertyMeta<?> property) {
            Intrinsics.checkNotNullParameter(property, "property");
            RecommendationVideosEpoxyController.this.requestModelBuild();
        }
    };
    private final PropertyDelegate videos$delegate = new VideosProperty(this);

    private static final void handleVideoClick(RecommendationVideosEpoxyController recommendationVideosEpoxyController, RecommendationVideo recommendationVideo, View view) {
        Intrinsics.checkNotNullParameter(recommendationVideosEpoxyController, "this$0");
        Intrinsics.checkNotNullParameter(recommendationVideo, "$it");
        // Looked up when the tap happens rather than when the model is built; null callbacks drop
        // the click.
        Callbacks callbacks = recommendationVideosEpoxyController.getCallbacks();
        if (callbacks != null) {
            callbacks.onVideoClick(recommendationVideo);
        }
    }

    @Override
    public void buildModels() {
        // One model per video in list order; an empty list yields no rows.
        for (RecommendationVideo recommendationVideo : getVideos()) {
            VideoItemViewModel videoItemViewModel = new VideoItemViewModel();
            videoItemViewModel.setTitle(recommendationVideo.getName());
            videoItemViewModel.setVideo(recommendationVideo);
            // The lambda captures this controller and the current loop's video, so each row
            // reports its own item.
            videoItemViewModel.setClickListener(view -> handleVideoClick(this, recommendationVideo, view));
            add(videoItemViewModel);
        }
    }

    public final Callbacks getCallbacks() {
        return (Callbacks) this.callbacks$delegate.getValue(this, $$delegatedProperties[0]);
    }

    public final List<RecommendationVideo> getVideos() {
        return (List) this.videos$delegate.getValue(this, $$delegatedProperties[1]);
    }

    public final void setCallbacks(Callbacks callbacks) {
        this.callbacks$delegate.setValue($$delegatedProperties[0], callbacks);
    }

    public final void setVideos(List<RecommendationVideo> list) {
        // Null is refused here, which keeps the list that buildModels iterates non-null.
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.videos$delegate.setValue($$delegatedProperties[1], list);
    }

    public interface Callbacks {
        void onVideoClick(RecommendationVideo recommendationVideo);
    }
}

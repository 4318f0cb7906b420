/*
 * Callbacks that RecommendationVideosFragment gives the epoxy controller; a video click only
 * checks that the video is non-null and does nothing more here.
 */
package app.recommend;

import com.video.downloader.snapx.domain.model.RecommendationVideo;
import com.video.downloader.snapx.ui.recommendation.video.RecommendationVideosEpoxyController;

import kotlin.jvm.internal.Intrinsics;

public final class  VideoItemCallbacks implements RecommendationVideosEpoxyController.Callbacks {
    @Override
    public final void onVideoClick(RecommendationVideo video){
        Intrinsics.checkNotNullParameter(video, "video");
    }
}

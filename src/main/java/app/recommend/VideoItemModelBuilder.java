/*
 * Chainable setters for a list item model, implemented by VideoItemViewModel, where setTitle sets
 * the model id.
 */
package app.recommend;

import android.view.View;

import com.video.downloader.snapx.domain.model.RecommendationVideo;

public interface VideoItemModelBuilder {
    VideoItemModelBuilder setTitle(CharSequence name);
    VideoItemModelBuilder setClickListener(View.OnClickListener clickListener);
    VideoItemModelBuilder setVideo(RecommendationVideo video);
}

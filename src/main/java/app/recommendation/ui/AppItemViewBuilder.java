/*
 * Fluent setters an Epoxy controller uses to configure one app row, each returning the builder.
 */
package app.recommendation.ui;

import android.view.View;

import com.video.downloader.snapx.domain.model.RecommendationApp;

public interface AppItemViewBuilder {
   AppItemViewBuilder description(CharSequence id);

   AppItemViewBuilder clickListener(View.OnClickListener listener);

   AppItemViewBuilder app(RecommendationApp app);
}

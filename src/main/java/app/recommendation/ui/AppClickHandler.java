package app.recommendation.ui;

import android.content.Context;

import links.LinkOpener;
import signals.Intrinsics;

import com.video.downloader.snapx.domain.model.RecommendationApp;
import com.video.downloader.snapx.ui.recommendation.app.RecommendationAppsEpoxyController;

/**
 * Opens a clicked app's link through the fragment's context.
 */
public final class AppClickHandler implements RecommendationAppsEpoxyController.Callbacks {
   public final RecommendationAppsFragment fragment;

   public AppClickHandler(RecommendationAppsFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onAppClicked(RecommendationApp app) {
      Intrinsics.checkNotNullParameter(app, "app");
      Context context = this.fragment.o();
      // Clicks arriving after detach, when there is no context, are dropped.
      if (context != null) {
         String url = app.getUrl();
         // A null URL is passed on as an empty string.
         LinkOpener.open(context, url == null ? "" : url);
      }

   }
}

/*
 * Opens the link of a tapped recommended app: the Epoxy controller reports the click here, and the
 * context comes from the fragment given at construction.
 */
package app.recommendation.ui;

import android.content.Context;

import app.ui.IntentHelper;
import kotlin.jvm.internal.Intrinsics;

import com.video.downloader.snapx.domain.model.RecommendationApp;
import com.video.downloader.snapx.ui.recommendation.app.RecommendationAppsEpoxyController;

public final class AppClickHandler implements RecommendationAppsEpoxyController.Callbacks {
   public final RecommendationAppsFragment fragment;

   public AppClickHandler(RecommendationAppsFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onAppClick(RecommendationApp app) {
      Intrinsics.checkNotNullParameter(app, "app");
      Context context = this.fragment.getContext();
      // With no context, as when the fragment is not attached, the click is dropped, and a missing
      // URL is passed on as an empty string.
      if (context != null) {
         String url = app.getUrl();
         IntentHelper.openUrl(context, url == null ? "" : url);
      }

   }
}

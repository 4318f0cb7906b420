/*
 * Performs the splash activity's one-time injection when its context becomes available, casting
 * the generated component to SplashInjector and the activity to SplashScreenActivity.
 */
package app.splash;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.video.downloader.snapx.ui.splash.SplashScreenActivity;

public final class SplashInjectionCallback implements OnContextAvailableListener {

   public final SplashInjectableActivity activity;

   @Override
   public final void onContextAvailable(Context context) {
      // The flag is set before injecting, so any later context callback on the same instance does
      // nothing.
      if (!activity.injected) {
         activity.injected = true;
         ((SplashInjector) activity.generatedComponent()).inject((SplashScreenActivity) activity);
      }
   }

   public SplashInjectionCallback(SplashInjectableActivity activity) {
      this.activity = activity;
   }
}

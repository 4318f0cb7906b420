package app.splash;

import app.context.InjectionCallback;

import com.video.downloader.snapx.ui.splash.SplashScreenActivity;

public final class SplashInjectionCallback implements InjectionCallback {

   public final SplashInjectableActivity activity;

   @Override
   public final void onInjectionReady() {
      // Guards against injecting twice if the context becomes available more than once.
      if (!activity.injected) {
         activity.injected = true;
         ((SplashInjector) activity.generatedComponent()).inject((SplashScreenActivity) activity);
      }
   }

   public SplashInjectionCallback(SplashInjectableActivity activity) {
      this.activity = activity;
   }
}

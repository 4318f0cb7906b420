package main;

import com.video.downloader.snapx.ui.MainActivity;

/**
 * Runs injection for the main activity once its context becomes available.
 */
public final class MainActivityContextListener implements c.b_2 {
  public final GeneratedMainActivity activity;

  public MainActivityContextListener(GeneratedMainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void a() {
    // The flag stops a second injection when the callback fires again.
    if (!activity.injected) {
      activity.injected = true;
      ((MainActivityInjector) activity.generatedComponent()).injectMainActivity((MainActivity) activity);
    }
  }
}

/*
 * Injects the main activity's fields the first time its context becomes available, guarded by the
 * activity's injected flag.
 */
package main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.video.downloader.snapx.ui.MainActivity;

public final class MainActivityContextListener implements OnContextAvailableListener {
  public final GeneratedMainActivity activity;

  public MainActivityContextListener(GeneratedMainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    if (!activity.injected) {
      // Setting the flag before the injection call makes any repeated callback skip injection.
      activity.injected = true;
      ((MainActivityInjector) activity.generatedComponent()).injectMainActivity((MainActivity) activity);
    }
  }
}

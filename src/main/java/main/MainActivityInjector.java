/*
 * Declares the call that fills a MainActivity's injected members.
 */
package main;

import com.video.downloader.snapx.ui.MainActivity;

public interface MainActivityInjector {
  void injectMainActivity(MainActivity injectable);
}

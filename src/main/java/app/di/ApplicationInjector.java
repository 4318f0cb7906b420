/*
 * Declares the single call that fills a SnaptikApplication's injected members.
 */
package app.di;

import com.video.downloader.snapx.SnaptikApplication;

public interface ApplicationInjector {
  void injectApplication(SnaptikApplication injectable);
}

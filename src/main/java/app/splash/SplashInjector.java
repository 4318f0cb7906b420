/*
 * Component contract that injects dependencies into the splash screen activity.
 */
package app.splash;

import com.video.downloader.snapx.ui.splash.SplashScreenActivity;

import org.jetbrains.annotations.NotNull;

public interface SplashInjector
{
   void inject(@NotNull SplashScreenActivity activity);
}

/*
 * Application base that builds the app-wide Hilt component on first use and injects the
 * application before the framework's own onCreate runs. The component manager calls the supplier
 * only when generatedComponent is first needed. It passes this application to
 * ApplicationContextModule so that later providers can reach the app context.
 */
package app.di;

import android.app.Application;

import com.video.downloader.snapx.SnaptikApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseSnapApplication extends Application implements GeneratedComponentManager {
  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
          return SnaptikApplication_HiltComponents.builder()
              .applicationContextModule(new ApplicationContextModule(BaseSnapApplication.this)).build();
        }
      });

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  public boolean injected = false;

  @Override
  public void onCreate() {
    // The flag is set before injecting, so a repeated onCreate cannot inject a second time.
    if (!injected) {
      injected = true;
      ((ApplicationInjector) generatedComponent()).injectApplication((SnaptikApplication) this);
    }
    super.onCreate();
  }
}

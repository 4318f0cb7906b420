/*
 * Base splash activity that owns a Hilt ActivityComponentManager and builds it on the first
 * request for the generated component. The constructor registers a SplashInjectionCallback, which
 * calls generatedComponent() when the context becomes available and injects the activity once, as
 * guarded by the injected flag. The default ViewModel factory is wrapped by Hilt's activity
 * factory, so models requested through this activity go through Hilt.
 */
package app.splash;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.AppCompatActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class SplashInjectableActivity extends AppCompatActivity implements GeneratedComponentManager<Object>
{
   /**
    * Volatile so that a manager created by one thread is seen fully built by threads that read it
    * outside the lock.
    */
   public volatile ActivityComponentManager componentManager;
   public final Object componentLock;
   /**
    * Set by SplashInjectionCallback before injecting, so repeated context callbacks do not inject
    * twice.
    */
   public boolean injected;

   @Override
   public final Object generatedComponent() {
      // lazily created with double-checked locking
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new ActivityComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @NonNull
   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public SplashInjectableActivity() {
      this.componentLock = new Object();
      this.injected = false;
      // Registered in the constructor so that injection runs before onCreate code that relies on
      // injected fields.
      this.addOnContextAvailableListener(new SplashInjectionCallback(this));
   }
}

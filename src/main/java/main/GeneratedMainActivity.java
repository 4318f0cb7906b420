/*
 * Hilt base for the main activity. It creates the activity component manager lazily and
 * thread-safely, and registers a listener that injects the activity once a context is available.
 * It also sends default view model creation through Hilt's activity factory.
 */
package main;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class GeneratedMainActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  @Override
  public final Object generatedComponent()  {
    // Double-checked locking. Because componentManager is volatile, a second thread sees the fully
    // built manager, and only one manager is ever created.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * MainActivityContextListener sets this flag before injecting, so a later context callback does
   * not inject again.
   */
  public boolean injected = false;

  public GeneratedMainActivity() {
    super();

    // Registered in the constructor so that injection runs as soon as the activity's context
    // becomes available.
    addOnContextAvailableListener(new MainActivityContextListener(this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}

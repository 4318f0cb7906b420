package app.menu;

import androidx.lifecycle.ViewModelProvider;

import appcompat.CompatActivity;
import components.ComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import viewmodel.ViewModelFactories;

/**
 * Activity base that lazily owns its component manager and registers the injector at construction
 * time.
 */
public abstract class HiltActivityBase extends CompatActivity implements ComponentManager {

    // region 1.Declarations
    public final Object componentLock = new Object();
    /**
     * Volatile so a thread skipping the lock sees a fully constructed manager.
     */
    public volatile ActivityComponentManager componentManager;
    public boolean injected = false;
    // endregion

    // region 2.ComponentManager
    @Override
    public final Object generatedComponent() {
        // The component manager is created lazily with double-checked locking.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    // Rechecked under the lock so two racing threads never create two managers.
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.b();
    }
    // endregion

    // region 3.Constructor
    public HiltActivityBase() {
        // Registered in the constructor so injection runs as soon as a context is available,
        // before subclass code uses injected members.
        y(new MenuActivityInjector(this));
    }
    // endregion

    // region 4.ViewModel factory
    @Override
    public final ViewModelProvider.Factory d() {
        // Wraps the default factory so injected view models can be created for this activity.
        return ViewModelFactories.activityFactory(this, super.d());
    }
    // endregion
}

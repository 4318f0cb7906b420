/*
 * Base activity that wires Hilt injection: the constructor registers MenuActivityInjector, which
 * on first context availability takes the lazily built ActivityComponentManager's component and
 * injects MenuActivity members. The injected flag limits injection to one run, and the default
 * ViewModel factory is wrapped by Hilt's activity factory.
 */
package app.menu;

import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.AppCompatActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltActivityBase extends AppCompatActivity implements GeneratedComponentManager<Object> {

    // region 1.Declarations
    public final Object componentLock = new Object();
    /**
     * Volatile so that the unsynchronized first null check in generatedComponent sees a fully
     * built manager.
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
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
    // endregion

    // region 3.Constructor
    public HiltActivityBase() {
        // Registered in the constructor so the listener is in place before the activity dispatches
        // context availability.
        addOnContextAvailableListener(new MenuActivityInjector(this));
    }
    // endregion

    // region 4.ViewModel factory
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory receives the superclass factory as its fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
    // endregion
}

/*
 * Hilt base for MediaViewerActivity. It lazily creates one ActivityComponentManager and registers
 * MediaViewerInjector so injection happens once the context is available. It also routes default
 * ViewModel creation through Hilt's activity factory.
 */
package ui.media;

import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class MediaViewerBaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * MediaViewerInjector sets this before injecting, so repeated context-available callbacks do
     * not inject twice.
     */
    public boolean injected = false;
    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field makes concurrent first callers share a
        // single manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
    public MediaViewerBaseActivity() {
        addOnContextAvailableListener(new MediaViewerInjector(this));
    }
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

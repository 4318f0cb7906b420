/*
 * Wraps this dialog fragment's context and layout inflater in Hilt's fragment context wrapper,
 * builds the fragment's component lazily, and injects dependencies on the first attach. Both
 * onAttach overloads first create the wrapper. Then, if the shared injected flag is still false,
 * they set it and call inject() on the component cast to FragmentInjector. getContext() returns
 * the wrapper once one can be made, so callers see the wrapped context rather than the raw host
 * context. View models are created through Hilt's default fragment factory, which wraps the
 * superclass factory.
 */
package app.iap.coroutines;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseHiltFragment extends DialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Made on first need by ensureContextWrapper() and never replaced in this class, so later
     * attaches reuse the same wrapper.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * True when the get-context fix flag is disabled; getContext() then builds and returns the
     * wrapper even while the raw context is null.
     */
    public boolean contextAvailable;
    /**
     * Volatile so the unlocked null check in generatedComponent() sees a manager fully built by
     * another thread.
     */
    public volatile FragmentComponentManager generatedComponent;
    /**
     * Shared by both onAttach overloads, so whichever runs first performs the injection and the
     * other skips it.
     */
    public boolean injected;
    public final Object componentLock;

    public BaseHiltFragment() {
        super();
        this.injected = false;
        this.componentLock = new Object();
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        this.ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone uses the wrapped context, so views it inflates get the same context that
        // getContext() returns.
        return inflater.cloneInContext((Context)FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            final FragmentInjector injector = (FragmentInjector)this.generatedComponent();
            final IapDialogFragment fragment = (IapDialogFragment)this;
            injector.inject();
        }
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        // Fails with IllegalStateException when a wrapper already exists for a different activity,
        // for example when the fragment instance is kept across its activity's recreation.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        // Dependencies are injected only on the first attach
        if (!this.injected) {
            this.injected = true;
            final FragmentInjector injector = (FragmentInjector)this.generatedComponent();
            final IapDialogFragment fragment = (IapDialogFragment)this;
            injector.inject();
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        // Returns the component held by the manager, not the manager itself; onAttach casts this
        // result to FragmentInjector.
        return this.generatedComponent.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

/*
 * Base dialog fragment that wires Hilt injection: it lazily builds one component manager, wraps
 * the fragment's context so lookups resolve against that component, and injects on the first
 * attach. Both onAttach overloads and getContext go through ensureContextWrapper, so the wrapper
 * is created at most once per instance and reused after that. The default view model factory and
 * the layout inflater are also routed through the component so view models and inflated views see
 * it.
 */
package app.mission;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltFragment extends DialogFragment implements GeneratedComponentManager<Object> {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasParentContext;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override public final Object generatedComponent() {
        // Double-checked locking: the unsynchronised check skips the lock once the manager exists,
        // and the second check inside the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null)
                    componentManager = new FragmentComponentManager(this);
            }
        }
        return componentManager.generatedComponent();
    }

    @Override public final Context getContext() {
        // Returns null while detached unless the FragmentGetContextFix flag read in
        // ensureContextWrapper was true, in which case the existing wrapper is still returned.
        if (super.getContext() == null && !hasParentContext)
            return null;
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater local = super.onGetLayoutInflater(bundle);
        // Cloning the inflater into a wrapped context makes views inflated for this fragment see
        // the component-backed context.
        return local.cloneInContext(FragmentComponentManager.createContextWrapper(local, this));
    }

    @Override public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models can be created through Hilt;
        // MissionDialogFragment's FactoryProvider reaches this through its owner.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The injected flag makes injection happen only on the first attach, whichever overload
        // runs first.
        if (!injected) {
            injected = true;
            Injectable injector = (Injectable) generatedComponent();
            MissionDialogFragment target = (MissionDialogFragment) this;
            injector.inject();
        }
    }

    @Override public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException if the fragment is attached again to a different activity
        // than the one its wrapper was built from.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " +
                "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            Injectable injector = (Injectable) generatedComponent();
            MissionDialogFragment target = (MissionDialogFragment) this;
            injector.inject();
        }
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(
                    super.getContext(), this);
            // Read once, together with the wrapper, from the base context at first attach.
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}

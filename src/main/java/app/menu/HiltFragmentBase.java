/*
 * Base dialog fragment that wires Hilt injection: on attach it wraps the host context in a Hilt
 * context wrapper and, once, asks the lazily built FragmentComponentManager's component to inject
 * RatingDialogFragment members. getContext and the layout inflater both hand out Hilt-wrapped
 * contexts, so lookups resolve through the fragment's component. Both onAttach overloads call
 * ensureComponentContext first, after the superclass attach.
 */
package app.menu;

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

public abstract class HiltFragmentBase extends DialogFragment implements GeneratedComponentManager<Object> {

    // region 1.Declarations
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;
    /**
     * Holds the isFragmentGetContextFixDisabled value read when the wrapper is first created;
     * false until then.
     */
    public boolean hasParentContext;
    public boolean injected = false;
    /**
     * Created once and reused on later attaches; onAttach(Activity) rejects a different activity.
     */
    public ViewComponentManager.FragmentContextWrapper wrapperContext;
    // endregion

    // region 2.Lifecycle
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // The casts need the component to implement FragmentInjector and the concrete fragment to
        // be a RatingDialogFragment, otherwise ClassCastException.
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((RatingDialogFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        // Marks the attach call as handled through the superclass.
        super.onAttach(activity);
        // Throws IllegalStateException when a wrapper already exists for another activity.
        Preconditions.checkState(wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((RatingDialogFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Before the first attach, or after detach with the flag false, this returns null; after
        // detach with the flag true the existing wrapper is returned.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        ensureComponentContext();
        return wrapperContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    // endregion

    // region 3.ComponentManager
    @Override
    public final Object generatedComponent() {
        // The component manager is created lazily with double-checked locking.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
    // endregion

    // region 4.Methods
    public final void ensureComponentContext() {
        if (wrapperContext == null) {
            // Wrapping reads super.getContext(), so this must run after super.onAttach.
            wrapperContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned around a Hilt wrapper so inflated views reach the fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
    // endregion
}

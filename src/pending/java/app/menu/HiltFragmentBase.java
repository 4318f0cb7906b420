package app.menu;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.bridge.Preconditions;

import components.ComponentManager;
import contextfix.GetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import viewmodel.ViewModelFactories;

/**
 * Dialog fragment base that injects once on attach and hands out a context wrapped with its
 * component.
 */
public abstract class HiltFragmentBase extends DialogFragment implements ComponentManager {

    // region 1.Declarations
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;
    /**
     * Set from the parent context check; lets the wrapped context be returned even when the
     * superclass has no context.
     */
    public boolean hasParentContext;
    public boolean injected = false;
    public ViewComponentManager.FragmentContextWrapper wrapperContext;
    // endregion

    // region 2.Lifecycle
    @Override
    public final void H(Context context) {
        // The superclass runs first so the parent context exists before the wrapper is built from
        // it.
        super.H(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((RatingDialogFragment) this);
        }
    }

    /**
     * Legacy attach path with an activity; it injects the same way as the context path.
     */
    @Override
    public final void G(Activity activity) {
        // Marks the attach call as handled without calling the superclass.
        e0_3 = true;
        // A retained fragment reattached to a different activity would keep a stale wrapper, so
        // that case fails here.
        Preconditions.checkState(wrapperContext == null || FragmentComponentManager.c(wrapperContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        // Both attach paths share the flag, so injection happens at most once per instance.
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((RatingDialogFragment) this);
        }
    }

    @Override
    public final Context o() {
        // Returns null when detached, unless the parent context check allowed the wrapper anyway.
        if (super.o() == null && !hasParentContext) {
            return null;
        }
        ensureComponentContext();
        return wrapperContext;
    }

    @Override
    public final ViewModelProvider.Factory d() {
        return ViewModelFactories.fragmentFactory(this, super.d());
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
        return this.componentManager.b();
    }
    // endregion

    // region 4.Methods
    public final void ensureComponentContext() {
        // The wrapper is built only once; later calls reuse the first parent context.
        if (wrapperContext == null) {
            wrapperContext = new ViewComponentManager.FragmentContextWrapper(super.o(), this);
            hasParentContext = GetContextFix.isDisabled(super.o());
        }
    }

    @Override
    public final LayoutInflater N(Bundle bundle) {
        LayoutInflater inflater = super.N(bundle);
        // The inflater is cloned with a wrapped context so inflated views can reach this
        // fragment's component.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }
    // endregion
}

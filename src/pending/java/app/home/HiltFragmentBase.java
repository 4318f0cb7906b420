package app.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.r0_2;

import app.bridge.Preconditions;

import base.BaseFragment;

import com.video.downloader.snapx.ui.home.HomeFragment;

import components.ComponentManager;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;

import hiltsupport.GetContextFix;

import viewmodels.DefaultFactories;

/**
 * Fragment base that builds its injection context and injects once.
 */
public abstract class HiltFragmentBase extends BaseFragment implements ComponentManager {

    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean hasContext;
    public volatile f_2 componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public final void ensureContext() {
        if (contextWrapper == null) {
            Context context = super.o();
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(context, this);
            // Flag that lets getContext return the wrapper even when the underlying context is
            // null.
            hasContext = GetContextFix.isDisabled(super.o());
        }
    }

    @Override
    public final void H(Context context) {
        super.H(context);
        ensureContext();
        // Injection runs only on the first attach, whichever attach path comes first.
        if (!injected) {
            injected = true;
            ((HomeFragmentInjector) generatedComponent()).injectHomeFragment((HomeFragment) this);
        }
    }

    @Override
    public final void G(Activity activity) {
        this.e0_3 = true;
        ViewComponentManager$FragmentContextWrapper contextWrapper = this.contextWrapper;
        // A later attach must use the same activity as the existing wrapper, as a retained
        // fragment would not.
        Preconditions.checkState(contextWrapper == null || f_2.c(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            ((HomeFragmentInjector) generatedComponent()).injectHomeFragment((HomeFragment) this);
        }
    }

    @Override
    public final LayoutInflater N(Bundle savedInstanceState) {
        LayoutInflater inflater = super.N(savedInstanceState);
        // Inflated views get the wrapper as context so they can reach the fragment's components.
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final r0_2.b_2 d() {
        return DefaultFactories.getFragmentFactory(this, super.d());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation; the field is volatile so other threads see a fully built
        // manager.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }
        return componentManager.b();
    }

    @Override
    public final Context o() {
        // Null is returned only when detached and the flag is not set.
        if (super.o() == null && !hasContext) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }
}

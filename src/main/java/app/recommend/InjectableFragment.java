package app.recommend;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.r0_2;

import base.BaseFragment;

import app.bridge.Preconditions;

import contextfix.ContextFixFlags;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import injection.ComponentHolder;

import viewmodel.ViewModelFactories;

/**
 * Base for the Hilt fragment. It wraps the fragment's Context and injects
 * RecommendationVideosFragment exactly once.
 */
public abstract class InjectableFragment extends BaseFragment implements ComponentHolder {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean disableContextFix;
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void G(Activity activity){
        this.e0_3 = true;
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // A retained fragment attached again to a different activity would keep the old wrapped
        // context, so that case is rejected.
        Preconditions.checkArgument(contextWrapper == null ||
                        dagger.hilt.android.internal.managers.f_2.c(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        // Both attach callbacks may run. The flag makes sure injection happens only once.
        if(!this.injected) {
            this.injected = true;
            ((FragmentInjector)this.generatedComponent()).inject((RecommendationVideosFragment)this);
        }
    }

    @Override
    public final LayoutInflater N(Bundle paramBundle){
        final LayoutInflater layoutInflater = super.N(paramBundle);
        // The inflater is cloned with a wrapped context so that views inflated here can reach the
        // fragment's component.
        return layoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(layoutInflater,this));
    }

    @Override
    public final Object generatedComponent(){
        // Double-checked locking on a volatile field means only one component manager is ever
        // created.
        if(this.componentManager == null) {
            synchronized (this.componentLock) {
                if(this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return this.componentManager.b();
    }

    public final void ensureContextWrapper() {
        if(this.contextWrapper == null) {
            final Context superContext = super.o();
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(superContext, this);
            // Reads the flag that decides whether o() keeps returning the wrapper after the base
            // context is gone.
            this.disableContextFix = ContextFixFlags.isDisabled(super.o());
        }
    }

    @Override
    public final void H(Context context) {
        super.H(context);
        this.ensureContextWrapper();
        if(!this.injected) {
            this.injected = true;
            ((FragmentInjector)this.generatedComponent()).inject((RecommendationVideosFragment)this);
        }
    }

    @Override
    public final r0_2.b_2 d() {
        return ViewModelFactories.forFragment(this,super.d());
    }

    @Override
    public final Context o() {
        // While detached, this returns null unless the context fix is disabled. In that case the
        // cached wrapper is returned.
        if (super.o() == null && !this.disableContextFix) {
            return null;
        }
        this.ensureContextWrapper();
        return this.contextWrapper;
    }
}

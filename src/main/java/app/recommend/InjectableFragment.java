/*
 * Hilt base for RecommendationVideosFragment: on attach it wraps the fragment's context, lazily
 * builds the fragment component and injects the fragment. Both onAttach overloads call
 * ensureContextWrapper before generatedComponent, so the wrapped context exists when injection
 * runs. getContext and onGetLayoutInflater hand out the wrapped context, so inflated views see
 * Hilt's bindings. The injected flag stops a second injection when both onAttach overloads run for
 * one attach.
 */
package app.recommend;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.fragment.app.Fragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectableFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Created once by ensureContextWrapper and reused; getContext returns it.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean disableContextFix;
    /**
     * volatile so the double-checked creation in generatedComponent hands a fully built manager to
     * other threads.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity){
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // A fragment re-attached to a different activity would still hold a wrapper around the old
        // one, so this rejects a wrapper whose activity differs from the new one.
        Preconditions.checkArgument(contextWrapper == null ||
                        dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        if(!this.injected) {
            this.injected = true;
            ((FragmentInjector)this.generatedComponent()).inject((RecommendationVideosFragment)this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle paramBundle){
        final LayoutInflater layoutInflater = super.onGetLayoutInflater(paramBundle);
        // Cloning the inflater with the Hilt context wrapper makes views inflated through it
        // resolve against that wrapper.
        return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater,this));
    }

    @Override
    public final Object generatedComponent(){
        if(this.componentManager == null) {
            synchronized (this.componentLock) {
                if(this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        if(this.contextWrapper == null) {
            final Context superContext = super.getContext();
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(superContext, this);
            // Read once, together with creating the wrapper; it decides whether getContext returns
            // null after detach.
            this.disableContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        if(!this.injected) {
            this.injected = true;
            ((FragmentInjector)this.generatedComponent()).inject((RecommendationVideosFragment)this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this,super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Once detached (super context null), this returns null unless the fix flag is disabled;
        // in that case the old wrapper keeps being returned.
        if (super.getContext() == null && !this.disableContextFix) {
            return null;
        }
        this.ensureContextWrapper();
        return this.contextWrapper;
    }
}

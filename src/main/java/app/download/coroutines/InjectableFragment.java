/*
 * Serves as a Hilt-style base fragment that DownloadedVideosFragment relies on for injection.
 * generatedComponent creates the FragmentComponentManager lazily, once. ensureContextWrapper wraps
 * the host context in a FragmentContextWrapper that getContext then returns. onGetLayoutInflater
 * clones the inflater into such a wrapper, so inflated views see the same component context. Each
 * onAttach overload first lets the base Fragment attach, then builds the wrapper, then injects the
 * fragment exactly once, guarded by the injected flag.
 */
package app.download.coroutines;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

import com.video.downloader.snapx.ui.download.DownloadedVideosFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class InjectableFragment extends Fragment
implements GeneratedComponentManager<Object> {
    /**
     * This is volatile so the unsynchronized first null check in generatedComponent sees a fully
     * published manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean injected;
    /**
     * This holds the result of FragmentGetContextFix for the wrapped context. When it is true,
     * getContext keeps returning the wrapper even after the base context becomes null.
     */
    public boolean injectionContext;

    public InjectableFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    public InjectableFragment(int n) {
        super(n);
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock. Only one manager is created even if two threads
        // race here, and later calls skip the lock.
        if (this.componentManager == null) {
            Object object = this.componentLock;
            synchronized (object) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // The base context is null before attach and after detach. In that case null is returned
        // unless injectionContext is set.
        if (super.getContext() == null) {
            if (!this.injectionContext) {
                return null;
            }
        }
        this.ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory((Fragment)this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        // The wrapper is built only once. Later calls keep the first wrapper even if the base
        // context changes.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.injectionContext = FragmentGetContextFix.isFragmentGetContextFixDisabled((Context)super.getContext());
            return;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        LayoutInflater layoutInflater2 = layoutInflater;
        // The wrapper is built from the inflater's own context. Views inflated with the returned
        // inflater therefore resolve dependencies through this fragment's component.
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this);
        return layoutInflater2.cloneInContext(fragmentContextWrapper);
    }

    @Override
    public final void onAttach(Activity activity) {
        // The base attach runs first, so super.getContext() is non-null by the time the wrapper is
        // built from it.
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        boolean bl = true;
        if (fragmentContextWrapper != null) {
            // An existing wrapper tied to another activity means the fragment was reattached to a
            // new host. checkState then throws IllegalStateException with the message below.
            if (FragmentComponentManager.findActivity(this.contextWrapper) != activity) {
                bl = false;
            }
        }
        Preconditions.checkState(bl, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        // The flag is set before injecting, so repeated attaches never inject twice. The cast
        // requires this instance to be a DownloadedVideosFragment.
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector)this.generatedComponent()).inject((DownloadedVideosFragment)((Object)this));
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector)this.generatedComponent()).inject((DownloadedVideosFragment)((Object)this));
        }
    }
}

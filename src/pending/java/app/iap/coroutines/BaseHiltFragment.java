package app.iap.coroutines;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.m_2;
import androidx.lifecycle.r0_2;

import app.bridge.j0_2;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;

/**
 * Hilt base fragment: it builds its component lazily, injects dependencies once per instance, and
 * wraps the context and inflater in a FragmentContextWrapper.
 */
public abstract class BaseHiltFragment extends m_2 implements pf.b_2 {
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean contextAvailable;
    public volatile f_2 generatedComponent;
    public boolean injected;
    public final Object componentLock;

    public BaseHiltFragment() {
        super();
        this.injected = false;
        this.componentLock = new Object();
    }

    /**
     * The wrapper is built only once, so later calls keep the first base context. contextAvailable
     * is recorded at the same moment.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.o(), this);
            this.contextAvailable = lf.a_2.a(super.o());
        }
    }

    @Override
    public final Context o() {
        // Before attach this returns null rather than wrapping a null base context.
        if (super.o() == null && !this.contextAvailable) {
            return null;
        }
        this.ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final LayoutInflater N(final Bundle bundle) {
        final LayoutInflater inflater = super.N(bundle);
        // Each call clones the inflater with a fresh wrapper, so inflated views see the
        // fragment-scoped context.
        return inflater.cloneInContext((Context)new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void H(final Context context) {
        super.H(context);
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            final FragmentInjector injector = (FragmentInjector)this.b();
            final IapDialogFragment fragment = (IapDialogFragment)this;
            injector.inject();
        }
    }

    @Override
    public final void G(final Activity activity) {
        this.e0_3 = true;
        // Fails if a later attach brings a different activity than the one already wrapped.
        j0_2.a(this.contextWrapper == null || f_2.c(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        // Dependencies are injected only on the first attach
        if (!this.injected) {
            this.injected = true;
            final FragmentInjector injector = (FragmentInjector)this.b();
            final IapDialogFragment fragment = (IapDialogFragment)this;
            injector.inject();
        }
    }

    @Override
    public final Object b() {
        // Double-checked locking: the volatile field lets other threads see the finished component
        // without taking the lock on every call.
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new f_2(this);
                }
            }
        }
        return this.generatedComponent.b();
    }

    @Override
    public final r0_2.b_2 d() {
        return nf.a_2.b(this, super.d());
    }
}

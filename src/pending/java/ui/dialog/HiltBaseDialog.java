package ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.m_2;
import androidx.lifecycle.r0_2;

import app.bridge.Preconditions;

import compat.ContextChecks;

import component.ComponentProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import factory.ViewModelFactories;

/**
 * Base dialog fragment that builds a Hilt component and injects itself once it is attached.
 */
public abstract class HiltBaseDialog extends m_2 implements ComponentProvider {

  public volatile dagger.hilt.android.internal.managers.f_2 componentManager;

  public final Object componentLock = new Object();

  /**
   * Guards against injecting twice when both attach paths run.
   */
  public boolean injected = false;
  
  public boolean contextAllowed;

  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Wrapper is created once; whether a context is allowed is recorded at that time.
   */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper =
          new ViewComponentManager.FragmentContextWrapper(super.o(), this);
      contextAllowed = ContextChecks.allowsContext(super.o());
    }
  }

  @Override
  public final Object component() {
    // Double-checked locking; the volatile field makes the unlocked read see a fully built
    // manager.
    if (componentManager == null) {
      synchronized (this.componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.f_2(this);
        }
      }
    }
    return componentManager.b();
  }

  @Override
  public final void H(Context context) {
    super.H(context);

    this.ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((DialogInjector) component()).inject((ConfirmExitDialog) this);
    }
  }

  @Override
  public final void G(Activity activity) {
    e0_3 = true;
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // A second attach must use the same activity as the existing wrapper, otherwise the check
    // fails.
    boolean condition = (wrapper == null
        || dagger.hilt.android.internal.managers.f_2.c(wrapper) == activity);
    
    Preconditions.checkState(
        condition,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained."
    );
    
    ensureContextWrapper();

    if (!injected) {
      injected = true;
      ((DialogInjector) component()).inject((ConfirmExitDialog) this);
    }
  }

  @Override
  public final Context o() {
    // Returns null before attach unless the checks allowed a context.
    if (super.o() == null && !contextAllowed ) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final r0_2.b_2 d() {
    // Wraps the default factory so view models can get Hilt injection.
    return ViewModelFactories.forFragment(this, super.d());
  }

  @Override
  public final LayoutInflater N(Bundle savedInstanceState) {
    LayoutInflater inflater = super.N(savedInstanceState);
    // Inflated views get a context wrapper tied to this fragment, so they can reach its component.
    return
        inflater
            .cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }
}

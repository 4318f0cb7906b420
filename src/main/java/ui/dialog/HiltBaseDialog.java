/*
 * Base dialog fragment that wires in Hilt injection. It lazily builds a single component manager
 * and wraps the host context so component lookups go through it. On the first attach it injects
 * the subclass exactly once. getContext and onGetLayoutInflater hand out the wrapped context, so
 * views inflated by the fragment see the component; getDefaultViewModelProviderFactory does the
 * same for view models.
 */
package ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBaseDialog extends DialogFragment implements GeneratedComponentManager<Object> {

  /**
   * Created lazily in generatedComponent using double-checked locking; volatile so other threads
   * see a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Guards injection so it happens only once, even if both onAttach overloads run.
   */
  public boolean injected = false;
  
  /**
   * Set from the context-fix flag; when true, getContext returns the wrapper even while the host
   * context is null.
   */
  public boolean contextAllowed;

  /**
   * Built from the host context on first need and reused after that, until something clears it.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper =
          (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextAllowed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (this.componentLock) {
        // Checked again inside the lock so two threads that both saw null cannot each create a
        // manager.
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);

    // The wrapper is built before injection, so injected code can already use the wrapped context.
    this.ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((DialogInjector) generatedComponent()).inject((ConfirmExitDialog) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // Passes when no wrapper exists yet or when the wrapper belongs to the activity now attaching;
    // a second attach to a different activity fails the check.
    boolean condition = (wrapper == null
        || FragmentComponentManager.findActivity(wrapper) == activity);
    
    Preconditions.checkState(
        condition,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained."
    );
    
    ensureContextWrapper();

    if (!injected) {
      injected = true;
      ((DialogInjector) generatedComponent()).inject((ConfirmExitDialog) this);
    }
  }

  @Override
  public final Context getContext() {
    // Returns null only when the fragment has no host context and the flag is false; otherwise it
    // builds the wrapper if needed and returns it.
    if (super.getContext() == null && !contextAllowed ) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater over a context wrapped for this fragment, so the views it inflates can
    // reach the fragment's component.
    return
        inflater
            .cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}

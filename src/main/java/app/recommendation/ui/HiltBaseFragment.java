/*
 * Base fragment giving RecommendationAppsFragment Hilt injection. On attach it wraps the host
 * context once, creates the component manager lazily and injects the fragment a single time;
 * getContext and the layout inflater then expose the wrapped context, and the view model factory
 * is routed through Hilt's fragment factory.
 */
package app.recommendation.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.fragment.app.Fragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

public abstract class HiltBaseFragment extends Fragment implements GeneratedComponentManager {
   /**
    * Volatile together with componentLock for double-checked creation, so concurrent callers share
    * one manager.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Guards injection so repeated attaches inject only the first time.
    */
   public boolean injected = false;
   public FragmentContextWrapper contextWrapper;
   public boolean hasBaseContext;

   @Override
   public final void onAttach(Activity activity) {
      boolean sameActivity = true;
      super.onAttach(activity);
      FragmentContextWrapper wrapper = this.contextWrapper;
      // On a later attach the existing wrapper must belong to the same activity, otherwise
      // checkState fails.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameActivity = false;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeContext();
      // The cast means any subclass other than RecommendationAppsFragment fails here with a
      // ClassCastException.
      if (!this.injected) {
         this.injected = true;
         ((FragmentInjector) this.generatedComponent()).injectFragment((RecommendationAppsFragment) this);
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      ContextWrapper wrapper = FragmentComponentManager.createContextWrapper(inflater, this);
      // Views inflated for this fragment receive the wrapped context rather than the plain one.
      return inflater.cloneInContext(wrapper);
   }

   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         Object lock = this.componentLock;
         synchronized(lock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   public final void initializeContext() {
      // Runs once: the first call creates the wrapper and reads the flag, later calls do nothing.
      if (this.contextWrapper == null) {
         Context baseContext = super.getContext();
         this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseContext, this);
         // When the flag is disabled, getContext keeps returning the wrapper even after the base
         // context is gone.
         this.hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initializeContext();
      if (!this.injected) {
         this.injected = true;
         ((FragmentInjector) this.generatedComponent()).injectFragment((RecommendationAppsFragment) this);
      }

   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      ViewModelProvider.Factory delegate = super.getDefaultViewModelProviderFactory();
      return DefaultViewModelFactories.getFragmentFactory(this, delegate);
   }

   @Override
   public final Context getContext() {
      // Before the first attach, or after detach with the flag enabled, no context is returned.
      if (super.getContext() == null && !this.hasBaseContext) {
         return null;
      }
      this.initializeContext();
      return this.contextWrapper;
   }
}

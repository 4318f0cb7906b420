package app.recommendation.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;
import app.bridge.Preconditions;
import components.ComponentSource;
import contextfix.ContextFix;
import factories.ViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * Hilt base for RecommendationAppsFragment: owns the component, context wrapper and one-time
 * injection.
 */
public abstract class HiltBaseFragment extends BaseFragment implements ComponentSource {
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;
   public ViewComponentManager$FragmentContextWrapper contextWrapper;
   public boolean hasBaseContext;

   @Override
   public final void G(Activity activity) {
      boolean sameActivity = true;
      this.e_3 = true;
      ViewComponentManager$FragmentContextWrapper wrapper = this.contextWrapper;
      // Re-attaching to another activity is refused because the wrapper and component are tied to
      // the first one.
      if (wrapper != null && FragmentComponentManager.c(wrapper) != activity) {
         sameActivity = false;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeContext();
      // injected guards against a second injection when both G and H run during attach.
      if (!this.injected) {
         this.injected = true;
         ((FragmentInjector) this.generatedComponent()).injectRecommendationAppsFragment((RecommendationAppsFragment) this);
      }

   }

   @Override
   public final LayoutInflater N(Bundle savedInstanceState) {
      LayoutInflater inflater = super.N(savedInstanceState);
      ViewComponentManager$FragmentContextWrapper wrapper = new ViewComponentManager$FragmentContextWrapper(inflater, this);
      // Inflated views get a context wrapper so they can reach the fragment's component.
      return inflater.cloneInContext(wrapper);
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked lock; componentManager is volatile so the second null check sees a write
      // made by another thread.
      if (this.componentManager == null) {
         Object lock = this.componentLock;
         synchronized(lock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.b();
   }

   public final void initializeContext() {
      // The wrapper is created once and reused for every later o() call.
      if (this.contextWrapper == null) {
         Context baseContext = super.o();
         this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(baseContext, this);
         this.hasBaseContext = ContextFix.isDisabled(super.o());
      }

   }

   @Override
   public final void H(Context context) {
      super.H(context);
      this.initializeContext();
      if (!this.injected) {
         this.injected = true;
         ((FragmentInjector) this.generatedComponent()).injectRecommendationAppsFragment((RecommendationAppsFragment) this);
      }

   }

   @Override
   public final ViewModelProvider.Factory d() {
      ViewModelProvider.Factory delegate = super.d();
      return ViewModelFactories.forFragment(this, delegate);
   }

   @Override
   public final Context o() {
      // Null is returned only when there is no base context and hasBaseContext is false; otherwise
      // the wrapper stands in for the base context.
      if (super.o() == null && !this.hasBaseContext) {
         return null;
      }
      this.initializeContext();
      return this.contextWrapper;
   }
}

/*
 * Picks the view model factory for the fragment's view model lazy, preferring the shared owner's
 * default factory.
 */
package app.recommendation.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import functions.Initializer;
import kotlin.Lazy;
import lambdas.LazyBase;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactoryProvider extends LazyBase implements Initializer {
   public final Lazy owner;
   public final Fragment fragment;

   public ViewModelFactoryProvider(Fragment fragment, Lazy owner) {
      super(0);
      this.fragment = fragment;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.owner.getValue();
      HasDefaultViewModelProviderFactory factoryOwner;
      // An owner that has a default factory and returns a non-null one wins; here the owner is the
      // fragment itself, so that is HiltBaseFragment's Hilt-wrapped factory.
      if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
         factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
      } else {
         factoryOwner = null;
      }

      ViewModelProvider.Factory factory;
      if (factoryOwner != null) {
         factory = factoryOwner.getDefaultViewModelProviderFactory();
         if (factory != null) {
            return factory;
         }
      }

      // Fallback for owners without a default factory, or when it returns null: the fragment's own
      // default factory.
      factory = this.fragment.getDefaultViewModelProviderFactory();
      Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
      return factory;
   }
}

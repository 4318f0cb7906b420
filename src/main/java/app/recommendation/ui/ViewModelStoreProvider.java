/*
 * Supplies the ViewModelStore for the fragment's view model lazy by resolving the shared owner
 * lazy and asking it for its store.
 */
package app.recommendation.ui;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import functions.Initializer;
import kotlin.Lazy;
import lambdas.LazyBase;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelStoreProvider extends LazyBase implements Initializer {
   public final Lazy owner;

   public ViewModelStoreProvider(Lazy owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      ViewModelStore store = ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
      // Kotlin's null check turns a null store into an exception rather than handing null to the
      // view model lazy.
      Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
      return store;
   }
}

package app.recommendation.ui;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import functions.Initializer;
import lazy.Lazy;
import runtime.LazyBase;
import signals.Intrinsics;

/**
 * Resolves the shared owner lazily and returns its ViewModelStore, failing fast if that store is
 * null.
 */
public final class ViewModelStoreProvider extends LazyBase implements Initializer {
   public final Lazy owner;

   public ViewModelStoreProvider(Lazy owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      ViewModelStore store = FragmentViewModelLazyKt.b(this.owner).j();
      Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
      return store;
   }
}

/*
 * Supplies the creation extras for the fragment's view model lazy by resolving the shared owner
 * lazy and asking it for its default extras.
 */
package app.recommendation.ui;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import functions.Initializer;
import kotlin.Lazy;
import lambdas.LazyBase;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class CreationExtrasProvider extends LazyBase implements Initializer {
   public final Lazy owner;

   public CreationExtrasProvider(Lazy owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      // Reading the lazy creates the owner on first use; later calls reuse the same owner.
      ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.owner.getValue();
      HasDefaultViewModelProviderFactory factoryOwner;
      if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
         factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
      } else {
         factoryOwner = null;
      }

      CreationExtras extras;
      // An owner without a default factory, or one that returns null extras, falls back to
      // CreationExtras.Empty, so the result is never null.
      if (factoryOwner != null) {
         extras = factoryOwner.getDefaultViewModelCreationExtras();
      } else {
         extras = null;
      }

      CreationExtras result = extras;
      if (extras == null) {
         result = CreationExtras.Empty.INSTANCE;
      }

      return result;
   }
}

/*
 * Adapts another initializer into a store owner source: invoking it calls the wrapped initializer
 * and casts the result to ViewModelStoreOwner, failing on any other type.
 */
package app.recommendation.ui;

import androidx.lifecycle.ViewModelStoreOwner;

import functions.Initializer;
import lambdas.LazyBase;

public final class ViewModelStoreOwnerProvider extends LazyBase implements Initializer {
   public final Initializer provider;

   public ViewModelStoreOwnerProvider(Initializer provider) {
      super(0);
      this.provider = provider;
   }

   @Override
   public final Object invoke() {
      return (ViewModelStoreOwner) this.provider.invoke();
   }
}

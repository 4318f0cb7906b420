/*
 * Returns the fragment given at construction; RecommendationAppsFragment passes itself, making
 * that fragment its own view model store owner.
 */
package app.recommendation.ui;

import androidx.fragment.app.Fragment;

import functions.Initializer;
import lambdas.LazyBase;

public final class ParentFragmentProvider extends LazyBase implements Initializer {
   public final Fragment fragment;

   public ParentFragmentProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      return this.fragment;
   }
}

package app.recommendation.ui;

/**
 * Hilt component entry point that injects the recommendation fragment's fields.
 */
public interface FragmentInjector {
   void injectRecommendationAppsFragment(RecommendationAppsFragment fragment);
}

/*
 * Component contract that HiltBaseFragment casts its generated component to before injecting the
 * fragment.
 */
package app.recommendation.ui;

public interface FragmentInjector {
   void injectFragment(RecommendationAppsFragment fragment);
}

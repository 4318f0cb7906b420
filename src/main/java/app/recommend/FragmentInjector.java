/*
 * Lets the Hilt component inject dependencies into a RecommendationVideosFragment.
 */
package app.recommend;

public interface FragmentInjector {
    void inject(RecommendationVideosFragment fragment);
}

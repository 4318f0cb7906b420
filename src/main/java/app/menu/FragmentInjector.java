/*
 * Contract the fragment's generated component is cast to, injecting RatingDialogFragment members.
 */
package app.menu;

public interface FragmentInjector {
    void inject(RatingDialogFragment fragment);
}

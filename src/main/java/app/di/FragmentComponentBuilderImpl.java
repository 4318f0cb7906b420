/*
 * Builds fragment-level components: it records the fragment through a chainable setter and, in
 * build, creates a new component from the singleton and activity components. Each build call gives
 * a separate component.
 */
package app.di;

public final class FragmentComponentBuilderImpl implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
  public androidx.fragment.app.Fragment fragment;

  public final SingletonComponentImpl singletonComponent;

  public final ActivityRetainedComponentImpl activityRetainedComponent;

  public final ActivityComponentImpl activityComponent;

  public FragmentComponentBuilderImpl(SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent,
      ActivityComponentImpl activityComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public FragmentComponentBuilderImpl fragment(androidx.fragment.app.Fragment fragment) {
    this.fragment = fragment;
    return this;
  }

  @Override
  public dagger.hilt.android.components.FragmentComponent build() {
    // FragmentComponentImpl's constructor takes only these two parents; native ad controllers made
    // during fragment injection come from the activity component.
    return new FragmentComponentImpl(singletonComponent, activityComponent);
  }
}

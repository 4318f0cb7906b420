package app.di;

/**
 * Builder for fragment components that carries all three parent components; the fragment field
 * stays null until assigned by the caller.
 */
public final class FragmentComponentBuilderImpl implements mf.c_2 {
  public androidx.fragment.app.n fragment;

  public final SingletonComponentImpl singletonComponent;

  public final ActivityRetainedComponentImpl activityRetainedComponent;

  public final ActivityComponentImpl activityComponent;

  /**
   * The activity component given here supplies per-fragment native ads controllers and the view
   * model factory.
   */
  public FragmentComponentBuilderImpl(SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent,
      ActivityComponentImpl activityComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
    this.activityComponent = activityComponent;
  }
}

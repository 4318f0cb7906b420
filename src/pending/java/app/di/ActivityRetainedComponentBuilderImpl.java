package app.di;

/**
 * Holds only the singleton component, which becomes the parent of each retained component built
 * from it.
 */
public final class ActivityRetainedComponentBuilderImpl implements mf.b_2 {
  public final SingletonComponentImpl singletonComponent;

  public ActivityRetainedComponentBuilderImpl(SingletonComponentImpl singletonComponent) {
    this.singletonComponent = singletonComponent;
  }
}

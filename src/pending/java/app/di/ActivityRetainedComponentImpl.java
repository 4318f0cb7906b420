package app.di;

/**
 * Retained component that hands out activity builders and a view model component builder through
 * builderProvider.
 */
public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
  public final ActivityRetainedComponentImpl self = this;

  public final SingletonComponentImpl singletonComponent;

  public rf.a_2 builderProvider;

  public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponent) {
    this.singletonComponent = singletonComponent;
    initialize();
  }

  @SuppressWarnings("unchecked")
  private void initialize() {
    // The provider must be assigned in the constructor because viewModelComponentBuilder reads it
    // straight away.
    this.builderProvider = qf.a_2.a(new SwitchingProvider<>());
  }

  @Override
  public jf.a_2 viewModelComponentBuilder() {
    return (jf.a_2) builderProvider.get();
  }

  @Override
  public mf.a_2 activityComponentBuilder() {
    return new ActivityComponentBuilderImpl(singletonComponent, self);
  }

  /**
   * Ignores its type parameter and always constructs a new d_2 on each get.
   */
  public static final class SwitchingProvider<T> implements rf.a_2<T> {
    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      return (T) new dagger.hilt.android.internal.managers.c_2.d_2();
    }
  }
}

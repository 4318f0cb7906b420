/*
 * Retained-activity component that keeps one lifecycle object and gives out activity component
 * builders linked back to itself and to the singleton component.
 */
package app.di;

public final class ActivityRetainedComponentImpl extends BaseSnapFragment {
  public final ActivityRetainedComponentImpl self = this;

  public final SingletonComponentImpl singletonComponent;

  public javax.inject.Provider builderProvider;

  public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponent) {
    this.singletonComponent = singletonComponent;
    initialize();
  }

  @SuppressWarnings("unchecked")
  private void initialize() {
    // DoubleCheck keeps the first result, so although SwitchingProvider makes a new object on each
    // get, getActivityRetainedLifecycle returns the same instance for the life of this component.
    this.builderProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>());
  }

  @Override
  public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    // The provider is raw, so this cast holds only because SwitchingProvider creates
    // RetainedLifecycleImpl.
    return (dagger.hilt.android.ActivityRetainedLifecycle) builderProvider.get();
  }

  @Override
  public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
    return new ActivityComponentBuilderImpl(singletonComponent, self);
  }

  /**
   * Ignores its type parameter and always constructs a new RetainedLifecycleImpl on each get.
   */
  public static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      return (T) new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
    }
  }
}

/*
 * Used by the view-model factory: it stores a SavedStateHandle through a chainable setter and, in
 * build, creates a view-model component from the singleton and retained-activity components.
 */
package app.di;


public final class ViewModelComponentBuilderImpl implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
  public androidx.lifecycle.SavedStateHandle savedStateHandle;

  public final SingletonComponentImpl singletonComponent;

  public final ActivityRetainedComponentImpl activityRetainedComponent;

  public ViewModelComponentBuilderImpl(SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  @Override
  public ViewModelComponentBuilderImpl savedStateHandle(androidx.lifecycle.SavedStateHandle handle) {
    // Both setters return this so calls can be chained before build().
    this.savedStateHandle = handle;
    return this;
  }

  @Override
  public ViewModelComponentBuilderImpl viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle lifecycle) {
    return this;
  }

  @Override
  public dagger.hilt.android.components.ViewModelComponent build() {
    // Each call creates a new view-model component sharing the same singleton and
    // retained-activity parents.
    return new ViewModelComponentImpl(singletonComponent, activityRetainedComponent);
  }
}

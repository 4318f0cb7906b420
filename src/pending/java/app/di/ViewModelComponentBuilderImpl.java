package app.di;

import androidx.lifecycle.i0_2;

/**
 * Builder for view model components; savedStateHandle stays null until assigned by the caller
 * before the component is built.
 */
public final class ViewModelComponentBuilderImpl implements mf.d_2 {
  public i0_2 savedStateHandle;

  public final SingletonComponentImpl singletonComponent;

  public final ActivityRetainedComponentImpl activityRetainedComponent;

  /**
   * Both parents are stored as given, so every view model component shares the app and retained
   * scopes.
   */
  public ViewModelComponentBuilderImpl(SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }
}

/*
 * Stores an activity through a chainable setter and, in build, creates a new activity-level
 * component wired to the singleton and retained-activity components passed to the constructor.
 */
package app.di;

import android.app.Activity;

public final class ActivityComponentBuilderImpl implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
  /**
   * Set by activity(), which returns this builder so the setter and build() can be chained.
   */
  public Activity activity;

  public final SingletonComponentImpl singletonComponent;
  public final ActivityRetainedComponentImpl activityRetainedComponent;

  public ActivityComponentBuilderImpl(SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  @Override
  public ActivityComponentBuilderImpl activity(Activity activity) {
    this.activity = activity;
    return this;
  }

  @Override
  public dagger.hilt.android.components.ActivityComponent build() {
    return new ActivityComponentImpl(singletonComponent, activityRetainedComponent);
  }
}

package app.di;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Marker base joining the fragment and activity-component entry points.
 */
public abstract class BaseSnapFragment implements kf.a_2, ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.c_2.c_3, GeneratedComponent {}

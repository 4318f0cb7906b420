/*
 * Combines the application injector with Hilt entry points for the fragment context flag and for
 * building activity-retained components.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseSnapActivityComponent implements ApplicationInjector, dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {}

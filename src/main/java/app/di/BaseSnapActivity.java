/*
 * Gathers the activity-level injectors for the main, menu, splash and media viewer screens,
 * together with Hilt's activity component and its view model factory and fragment builder entry
 * points, into one abstract type.
 */
package app.di;


import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import main.MainActivityInjector;

import app.menu.MenuInjector;

import app.splash.SplashInjector;

import ui.media.MediaViewerInjectable;

public abstract class BaseSnapActivity implements MainActivityInjector, MenuInjector, SplashInjector, MediaViewerInjectable, DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent, dagger.hilt.android.components.ActivityComponent {}

/*
 * Collects the fragment-level injectors for the mission, dialog, iap, download, home, menu,
 * recommendation and recommend screens, together with Hilt's fragment component and its view model
 * factory entry point, into one abstract type.
 */
package app.di;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import ui.dialog.DialogInjector;

import app.home.HomeFragmentBinder;


import app.mission.Injectable;

public abstract class BaseSnapViewModel implements Injectable, DialogInjector, app.iap.coroutines.FragmentInjector, app.download.coroutines.FragmentInjector, HomeFragmentBinder, app.menu.FragmentInjector, app.recommendation.ui.FragmentInjector, app.recommend.FragmentInjector, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent, dagger.hilt.android.components.FragmentComponent {}

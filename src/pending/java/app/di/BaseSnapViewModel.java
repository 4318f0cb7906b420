package app.di;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import ui.dialog.DialogInjector;

import app.home.HomeFragmentBinder;

import iap.CoroutinesInjector;

import app.mission.Injectable;

/**
 * Collects the fragment-level injectors and the fragment view model factory entry point.
 */
public abstract class BaseSnapViewModel implements Injectable, DialogInjector, CoroutinesInjector, download.FragmentInjector, HomeFragmentBinder, menu.FragmentInjector, recommendation.FragmentInjector, recommend.FragmentInjector, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {}

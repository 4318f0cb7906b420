package app.di;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Joins the application injector with the component-manager entry points.
 */
public abstract class BaseSnapActivityComponent implements ApplicationInjector, lf.a_2.a_3, dagger.hilt.android.internal.managers.c_2.a_2, GeneratedComponent {}

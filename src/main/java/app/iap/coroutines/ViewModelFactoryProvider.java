/*
 * Fills the factory slot of IapDialogFragment's ViewModelLazy, so the view model is built by the
 * activity's default factory. requireActivity() throws IllegalStateException when the fragment is
 * not attached.
 */
package app.iap.coroutines;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import lambdas.LazyBase;
import functions.Initializer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Returns the default factory of the fragment's activity, read freshly on every invoke() call.
 */
public final class ViewModelFactoryProvider extends LazyBase implements Initializer
{
    public final Fragment fragment;

    public ViewModelFactoryProvider( final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        final ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        // Kotlin-style null check on the platform value before it is returned.
        Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }
}

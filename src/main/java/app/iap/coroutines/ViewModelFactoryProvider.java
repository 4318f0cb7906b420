package app.iap.coroutines;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import lambdas.LazyBase;
import functions.Initializer;

import app.signals.yx0;

/**
 * Returns the factory from the fragment's Z().d(), read freshly on every e() call.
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
        yx0.l(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }
}

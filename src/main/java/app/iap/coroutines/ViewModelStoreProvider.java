package app.iap.coroutines;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import lambdas.LazyBase;
import functions.Initializer;

import app.signals.yx0;

/**
 * Returns the store from the fragment's Z() each time e() runs. Nothing is cached.
 */
public final class ViewModelStoreProvider extends LazyBase implements Initializer
{
    public final Fragment fragment;

    public ViewModelStoreProvider( final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        final ViewModelStore store = this.fragment.requireActivity().getViewModelStore();
        yx0.l(store, "requireActivity().viewModelStore");
        return store;
    }
}

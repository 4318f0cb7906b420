/*
 * Fills the store slot of IapDialogFragment's ViewModelLazy, so the view model lives in the
 * activity's store rather than the dialog's. A detached fragment makes requireActivity() throw.
 */
package app.iap.coroutines;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import lambdas.LazyBase;
import functions.Initializer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Returns the store of the fragment's activity each time invoke() runs. Nothing is cached.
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
        Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
        return store;
    }
}

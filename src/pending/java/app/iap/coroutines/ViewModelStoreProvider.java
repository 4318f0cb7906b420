package app.iap.coroutines;

import androidx.fragment.app.n;
import androidx.lifecycle.t0_2;

import fg.i_2;

import app.signals.yx0;

/**
 * Returns the store from the fragment's Z() each time e() runs. Nothing is cached.
 */
public final class ViewModelStoreProvider extends i_2 implements eg.a_2
{
    public final n fragment;

    public ViewModelStoreProvider( final n fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object e() {
        final t0_2 store = this.fragment.Z().j();
        yx0.l(store, "requireActivity().viewModelStore");
        return store;
    }
}

package app.iap.coroutines;

import androidx.fragment.app.n;
import androidx.lifecycle.r0_2;

import fg.i_2;

import app.signals.yx0;

/**
 * Returns the factory from the fragment's Z().d(), read freshly on every e() call.
 */
public final class ViewModelFactoryProvider extends i_2 implements eg.a_2
{
    public final n fragment;

    public ViewModelFactoryProvider( final n fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object e() {
        final r0_2.b_2 factory = this.fragment.Z().d();
        yx0.l(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }
}

/*
 * An Initializer that returns the fragment's activity on each call. That value is null while the
 * fragment is detached, which HostProvider then reports as no host.
 */
package app.permission;

import androidx.fragment.app.Fragment;

import functions.Initializer;

import lambdas.LazyBase;

public final class FragmentSupplier extends LazyBase implements Initializer {
    public final Fragment fragment;

    public FragmentSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.getActivity();
    }
}

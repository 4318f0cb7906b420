/*
 * An Initializer that always returns the FragmentActivity it was built with, giving HostProvider a
 * fixed activity to work with.
 */
package app.permission;

import androidx.fragment.app.FragmentActivity;

import functions.Initializer;

import lambdas.LazyBase;

public final class ActivitySupplier extends LazyBase implements Initializer {
    public final FragmentActivity activity;

    public ActivitySupplier(FragmentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return activity;
    }
}

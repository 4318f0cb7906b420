package app.iap.coroutines;

import androidx.fragment.app.Fragment;

import lambdas.LazyBase;
import functions.Initializer;

/**
 * Returns the activity's default creation extras each time invoke() runs. Nothing is cached here.
 */
public final class ActivityStateProvider extends LazyBase implements Initializer
{
    public final Fragment fragment;

    public ActivityStateProvider( final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}

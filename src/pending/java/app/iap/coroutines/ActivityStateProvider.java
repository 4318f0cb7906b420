package app.iap.coroutines;

import androidx.fragment.app.n;

import fg.i_2;

/**
 * Returns Z().f() each time e() runs. Nothing is cached here.
 */
public final class ActivityStateProvider extends i_2 implements eg.a_2
{
    public final n fragment;

    public ActivityStateProvider( final n fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object e() {
        return this.fragment.Z().f();
    }
}

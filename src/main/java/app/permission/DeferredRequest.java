/*
 * A queued permission launch. When invoked, it runs the stored launcher through the host
 * fragment's runSafely with its pre-assigned request code, so a failed launch still answers the
 * callback registered under that code. ActivityCallbackFragment creates these before onCreate and
 * replays them there.
 */
package app.permission;

import functions.Initializer;
import functions.ValueCallback;

import lambdas.LazyBase;

import kotlin.Unit;

public final class DeferredRequest extends LazyBase implements Initializer {
    public final ActivityCallbackFragment fragmentHost;
    public final int requestCode;
    public final ValueCallback<? super Integer, Unit> callback;

    public DeferredRequest(ActivityCallbackFragment fragmentHost, int requestCode, ValueCallback<? super Integer, Unit> callback) {
        super(0);
        this.fragmentHost = fragmentHost;
        this.requestCode = requestCode;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        this.fragmentHost.runSafely(this.requestCode, this.callback);
        return Unit.INSTANCE;
    }
}

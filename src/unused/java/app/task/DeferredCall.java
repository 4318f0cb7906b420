/*
 * A registry event holding an event time, a target and a delay in milliseconds; invoking it calls
 * onRenderedFirstFrame on the IapDialogFragment listener, passing none of these values.
 */
package app.task;

import listeners.ListenerRegistry;

public final class DeferredCall implements ListenerRegistry.Event {

    public final IapDialogFragment.EventTime callback;
    public final Object target;
    public final long delayMs;

    public DeferredCall(IapDialogFragment.EventTime callback, Object target, long delayMs) {
        this.callback = callback;
        this.target = target;
        this.delayMs = delayMs;
    }

    @Override
    public final void invoke(Object obj) {
        ((IapDialogFragment) obj).onRenderedFirstFrame();
    }
}

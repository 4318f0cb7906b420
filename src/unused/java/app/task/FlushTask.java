/*
 * A registry event with two untyped fields that, when invoked, calls onSkipSilenceChanged on the
 * IapDialogFragment listener.
 */
package app.task;

import listeners.ListenerRegistry;

public final class FlushTask implements ListenerRegistry.Event {

    public final Object target;
    public final Object arg;

    public FlushTask(Object target, Object arg) {
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void invoke(Object obj) {
        ((IapDialogFragment) obj).onSkipSilenceChanged();
    }
}

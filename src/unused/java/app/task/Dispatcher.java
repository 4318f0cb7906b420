/*
 * A registry event whose kind chooses which callbacks are made on the IapDialogFragment listener
 * it is invoked with.
 */
package app.task;

import listeners.ListenerRegistry;

public final class Dispatcher implements ListenerRegistry.Event {

    public final int kind;
    public final IapDialogFragment.EventTime callback;
    public final Object target;

    @Override
    public final void invoke(Object obj) {
        // kind 0 reports a downstream format change. Any other value, such as 1, calls
        // onLoadingStarted and then onLoadingFinished, in that order.
        switch (kind) {
            case 0:
                ((IapDialogFragment) obj).onDownstreamFormatChanged();
                break;
            default:
                IapDialogFragment callback = (IapDialogFragment) obj;
                callback.onLoadingStarted();
                callback.onLoadingFinished();
                break;
        }
    }

    public Dispatcher(IapDialogFragment.EventTime callback, Object target, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.target = target;
    }
}

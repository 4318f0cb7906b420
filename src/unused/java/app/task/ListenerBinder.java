/*
 * A finished-event callback that wraps the reported FlagSet with the collector's eventTimes into
 * an Events object. It passes that object, with the stored Player, to the IapDialogFragment
 * listener's onEvents.
 */
package app.task;

import listeners.ListenerRegistry;
import media.FlagSet;
import media.Player;

public final class ListenerBinder implements ListenerRegistry.FinishedEvent {

    public final AnalyticsCollector builder;
    public final Player event;

    public ListenerBinder(AnalyticsCollector builder, Player event) {
        this.builder = builder;
        this.event = event;
    }

    @Override
    public final void invoke(Object obj, FlagSet result) {
        AnalyticsCollector builder = this.builder;
        Player event = this.event;
        ((IapDialogFragment) obj).onEvents(event, new IapDialogFragment.Events(result, builder.eventTimes));
    }
}

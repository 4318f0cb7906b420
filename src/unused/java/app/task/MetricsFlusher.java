/*
 * Takes a map from log source name to Integer count and records each count as dropped events with
 * reason INVALID_PAYLOD in the Uploader's health metrics store. As a registry event it instead
 * calls onPlaybackStateChanged.
 */
package app.task;

import listeners.ListenerRegistry;
import metrics.LogEventDropped;
import sync.SyncGuard;
import upload.Uploader;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class MetricsFlusher implements ListenerRegistry.Event, SyncGuard.CriticalSection {

    public final Object builder;
    public final Object entries;

    public MetricsFlusher(Object builder, Object entries) {
        this.builder = builder;
        this.entries = entries;
    }

    @Override
    public final void invoke(Object obj) {
        ((IapDialogFragment) obj).onPlaybackStateChanged();
    }

    @Override
    public final Object execute() {
        Uploader task = (Uploader) builder;
        Map pending = (Map) entries;
        Objects.requireNonNull(task);
        Set set = pending.entrySet();
        Iterator iterator = set.iterator();
        // For example, {"a": 3} records 3 drops for "a". An empty map records nothing, and a null
        // count fails on unboxing.
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            LogEventDropped.Reason reason = LogEventDropped.Reason.INVALID_PAYLOD;
            task.healthMetricsStore.recordLogEventDropped(((Integer) entry.getValue()).intValue(), reason,
                    (String) entry.getKey());
        }
        return null;
    }
}

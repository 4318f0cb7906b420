/*
 * Turns a cursor of dropped-event rows into ClientMetrics. Rows are grouped per log source into
 * the given map, and each group becomes a LogSourceMetrics added to the given builder. The builder
 * is then filled with the time window read from global_log_event_state, the storage usage and the
 * app namespace. Both the map and the builder passed in are changed, so entries already in them
 * appear in the result. As a registry event it instead calls onPlayerReleased.
 */
package app.task;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import eventstore.EventStoreConfig;
import eventstore.MetricsWindowReader;
import eventstore.SqliteEventStore;
import listeners.ListenerRegistry;
import logging.Logging;
import metrics.ClientMetrics;
import metrics.GlobalMetrics;
import metrics.LogEventDropped;
import metrics.LogSourceMetrics;
import metrics.StorageMetrics;
import metrics.TimeWindow;
import transport.Encoding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class LogEventLoader implements ListenerRegistry.Event, SqliteEventStore.Function {

    public final Object cache;
    public final Object rows;
    public final Object accumulator;

    /**
     * Expects cursor columns 0 log name, 1 reason code and 2 event count. An empty cursor yields
     * no log sources but still reads the window and storage figures.
     */
    @Override
    public final Object apply(Object obj) {
        SqliteEventStore eventStore = (SqliteEventStore) cache;
        Map rowsByLog = (Map) rows;
        ClientMetrics.Builder itemBuilder = (ClientMetrics.Builder) accumulator;
        Cursor cursor = (Cursor) obj;
        Encoding schemaVersion = SqliteEventStore.ENCODING;
        Objects.requireNonNull(eventStore);
        LogEventDropped.Reason reason;
        while (cursor.moveToNext()) {
            reason = LogEventDropped.Reason.REASON_UNKNOWN;
            String logName = cursor.getString(0);
            int reasonCode = cursor.getInt(1);
            // Stored codes 0..6 map to drop reasons; any other code is logged and treated as unknown.
            if (reasonCode == 0) {
                reason = LogEventDropped.Reason.REASON_UNKNOWN;
            } else {
                // Each level assigns the next reason and keeps it only if the code matches. Code 4
                // passes the checks against 1, 2 and 3 and stops at MAX_RETRIES_REACHED. Code 9
                // fails every check, is logged and ends as REASON_UNKNOWN.
                reason = LogEventDropped.Reason.MESSAGE_TOO_OLD;
                if (reasonCode != 1) {
                    reason = LogEventDropped.Reason.CACHE_FULL;
                    if (reasonCode != 2) {
                        reason = LogEventDropped.Reason.PAYLOAD_TOO_BIG;
                        if (reasonCode != 3) {
                            reason = LogEventDropped.Reason.MAX_RETRIES_REACHED;
                            if (reasonCode != 4) {
                                reason = LogEventDropped.Reason.INVALID_PAYLOD;
                                if (reasonCode != 5) {
                                    LogEventDropped.Reason serverError = LogEventDropped.Reason.SERVER_ERROR;
                                    if (reasonCode != 6) {
                                        Logging.log(
                                                "SQLiteEventStore",
                                                "%d is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN",
                                                reasonCode);
                                        reason = LogEventDropped.Reason.REASON_UNKNOWN;
                                    } else {
                                        reason = serverError;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            long eventCount = cursor.getLong(2);
            // Rows sharing a log name are appended to one list, so two rows for the same log with
            // codes 1 and 2 give one source with two LogEventDropped entries.
            if (!rowsByLog.containsKey(logName)) {
                rowsByLog.put(logName, new ArrayList());
            }
            ((List) rowsByLog.get(logName)).add(new LogEventDropped(eventCount, reason));
        }
        Iterator i = rowsByLog.entrySet().iterator();
        while (i.hasNext()) {
            Map.Entry entry = (Map.Entry) i.next();
            int i2 = LogSourceMetrics.INITIAL_SIZE;
            new ArrayList();
            String name = (String) entry.getKey();
            List list = (List) entry.getValue();
            // Collections.unmodifiableList gives a view, so later changes made to that list
            // through the map would show in these metrics.
            LogSourceMetrics metrics = new LogSourceMetrics(name, Collections.unmodifiableList(list));
            itemBuilder.logSourceMetrics.add(metrics);
        }
        // The current clock time is handed to MetricsWindowReader together with the stored
        // last_metrics_upload_ms row.
        long now = eventStore.clock.getTime();
        SQLiteDatabase db2 = eventStore.getDatabase();
        // If the query or the reader throws, endTransaction runs without setTransactionSuccessful.
        // The exception then leaves apply before the builder's window is set.
        db2.beginTransaction();
        TimeWindow state;
        try {
            state =
                    (TimeWindow) SqliteEventStore.tryWithCursor(
                            db2.rawQuery(
                                    "SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
                                    new String[0]),
                            new MetricsWindowReader(now));
            db2.setTransactionSuccessful();
        } finally {
            db2.endTransaction();
        }
        itemBuilder.window = state;
        // Current database size is page_count * page_size.
        itemBuilder.globalMetrics =
                new GlobalMetrics(
                        new StorageMetrics(
                                (eventStore.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong()
                                        * eventStore.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong()),
                                EventStoreConfig.DEFAULT.maxStorageSizeInBytes));
        itemBuilder.appNamespace = eventStore.appNamespace.get();
        return new ClientMetrics(itemBuilder.window, Collections.unmodifiableList(itemBuilder.logSourceMetrics),
                itemBuilder.globalMetrics, itemBuilder.appNamespace);
    }

    /**
     * The three arguments must be a SqliteEventStore, a Map from log name to List, and a
     * ClientMetrics.Builder, or apply's casts throw.
     */
    public LogEventLoader(Object obj, Object obj2, Object obj3) {
        this.cache = obj;
        this.rows = obj2;
        this.accumulator = obj3;
    }

    @Override
    public final void invoke(Object obj) {
        ((IapDialogFragment) obj).onPlayerReleased();
    }
}

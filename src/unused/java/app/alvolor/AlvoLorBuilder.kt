/*
 * Turns a Room query into a stream that runs the callable once at the start and again whenever any
 * watched table is invalidated. collect opens a scope, and produce primes a conflated trigger
 * channel. It then launches a loop on the transaction or query dispatcher, which registers an
 * invalidation observer and sends one result per trigger through a rendezvous channel. The
 * caller's collector drains that channel. The observer is removed in a finally block when the loop
 * ends or is cancelled.
 */
package app.alvolor

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import java.util.concurrent.Callable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch

internal class AlvoLorBuilder<R : Any>(
    private val inTransaction: Boolean,
    private val database: RoomDatabase,
    private val tableNames: Array<String>,
    private val callable: Callable<R>,
) {

    suspend fun collect(collector: FlowCollector<R>) = coroutineScope {
        FlowProducerBlock(collector).produce(this)
    }

    private inner class FlowProducerBlock(
        private val collector: FlowCollector<R>
    ) {

        suspend fun produce(scope: CoroutineScope) {
            // Conflated keeps only the latest signal, so several invalidations during one query
            // cause just one more run.
            val trigger = Channel<Unit>(Channel.CONFLATED)
            val observer = InvalidationObserver(trigger)
            // Initial signal so the query runs once before any invalidation
            trigger.trySend(Unit)

            val dispatcher =
                if (inTransaction) database.transactionDispatcher else database.queryDispatcher

            // Rendezvous makes each send wait until the collector takes the result, so a new query
            // cannot start before the previous result is delivered.
            val results = Channel<R>(Channel.RENDEZVOUS)

            scope.launch(dispatcher) {
                ChannelCollector(observer, trigger, results).collectChannel()
            }

            // results is never closed here, so this keeps emitting until the enclosing coroutine
            // is cancelled.
            collector.emitAll(results)
        }

        private inner class InvalidationObserver(
            private val trigger: SendChannel<Unit>
        ) : InvalidationTracker.Observer(tableNames) {

            override fun onInvalidated(tables: Set<String>) {
                // This does not suspend, so it can be called from the tracker's own thread.
                trigger.trySend(Unit)
            }
        }

        private inner class ChannelCollector(
            private val observer: InvalidationObserver,
            private val trigger: Channel<Unit>,
            private val results: SendChannel<R>
        ) {

            suspend fun collectChannel() {
                // The observer is registered inside the launched coroutine, so it is active only
                // while the loop runs.
                database.invalidationTracker.addObserver(observer)
                try {
                    for (signal in trigger) {
                        // The signal's value is ignored, and each one triggers one call. If the
                        // call throws, the loop ends and the finally block still runs.
                        results.send(callable.call())
                    }
                } finally {
                    database.invalidationTracker.removeObserver(observer)
                }
            }
        }
    }
}

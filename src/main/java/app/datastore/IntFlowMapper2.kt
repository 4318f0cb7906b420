/*
 * Same pattern for the downloaded-media counter: every Preferences snapshot collected upstream is
 * emitted as that counter's value, or 0 while no value is stored.
 */
package app.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntFlowMapper2(
    private val preferencesFlow: Flow<Preferences>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        preferencesFlow.collect { preferences ->
            val value = preferences[SnaptikDataStore.downloadedMediaCounterKey] ?: 0
            collector.emit(value)
        }
    }
}

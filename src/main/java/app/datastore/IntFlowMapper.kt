/*
 * Turns each Preferences snapshot of the wrapped flow into the open-app counter and emits it, with
 * 0 while the key was never written.
 */
package app.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntFlowMapper(
    private val preferencesFlow: Flow<Preferences>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        preferencesFlow.collect { preferences ->
            val value = preferences[SnaptikDataStore.openAppCounterKey] ?: 0
            collector.emit(value)
        }
    }
}

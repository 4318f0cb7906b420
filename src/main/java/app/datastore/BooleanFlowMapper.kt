/*
 * Exposes the purchase flag as a Boolean flow: each Preferences snapshot collected from the
 * wrapped flow is emitted as its is_purchased value, or false when unset.
 */
package app.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanFlowMapper(
    private val preferencesFlow: Flow<Preferences>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        preferencesFlow.collect { preferences ->
            val value = preferences[SnaptikDataStore.isPurchasedKey] ?: false
            collector.emit(value)
        }
    }
}

package datastore.preferences

import v0.i_2
import datastore.preferences.a_2
import datastore.preferences.d_2

class PreferenceDataStore(
    private val delegate: i_2<d_2>
): i_2<d_2> by delegate {
    override suspend fun b(transform: suspend (t: d_2) -> d_2): d_2 {
        // The cast below throws ClassCastException if transform returns a d_2 that is not an a_2.
        return delegate.b { state ->
            val newState = transform(state)
            // Mark the updated preferences as frozen before they are stored
            (newState as a_2).b.set(true)
            return@b newState
        }
    }
}

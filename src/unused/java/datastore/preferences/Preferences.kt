/*
 * Copies the current state's map into a new a_2, which transform mutates before it is returned to
 * b.
 */
package datastore.preferences

import v0.i_2
import datastore.preferences.a_2
import datastore.preferences.d_2

suspend fun i_2<d_2>.edit(
    transform: suspend (a_2) -> Unit
): d_2 {
    return b { state ->
        a_2(state.a().toMutableMap(), false).also { transform(it) }
    }
}

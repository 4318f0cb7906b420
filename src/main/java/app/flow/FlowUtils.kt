package app.flow

import kotlinx.coroutines.flow.Flow

/** Collects a flow with a suspending action, as the compiled collectors call it. */
object FlowUtils {
    suspend fun <T> collect(flow: Flow<T>, action: suspend (T) -> Unit) = flow.collect { action(it) }
}

package app.startup

import app.config.RemoteConfig
import app.config.TaskCompletionListener
import app.remote.RemoteConfigProvider
import kotlinx.coroutines.suspendCancellableCoroutine

/** Fetches and activates the remote config at start; a failed fetch is only reported. */
class RemoteConfigInitializer(val remoteConfig: RemoteConfig) {
    /**
     * Suspends the caller until the fetch-and-activate task completes either way. The listener
     * resumes the continuation.
     */
    suspend fun fetchAndActivate() = suspendCancellableCoroutine { continuation ->
        RemoteConfigProvider.get().fetchAndActivate().addOnCompleteListener(TaskCompletionListener<Boolean>(continuation))
    }
}

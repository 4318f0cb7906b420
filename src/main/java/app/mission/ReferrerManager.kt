/*
 * Registers a referral at most once per install. Once the data store flag is set, later calls
 * return at once. Otherwise the Play install referrer is read through a one-shot client
 * connection, and only a referrer that carries the share prefix leads to a server call.
 */
package app.mission

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import app.datastore.SnaptikDataStore
import app.datastore.isReferrerRegistered
import app.repository.ReferrerRepository
import app.repository.registerReferrer
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Reads the install referrer. An install from a mission share link ("share_user_vip_<label>")
 * counts once for the user of that label.
 */
class ReferrerManager(
    private val repository: ReferrerRepository,
    private val dataStore: SnaptikDataStore,
) {
    suspend fun registerInstallReferrer(context: Context) {
        if (dataStore.isReferrerRegistered()) return
        val referrer = readInstallReferrer(context)
        // Any other referrer, including the empty string from a failed read, returns without
        // setting the flag, so the read repeats on the next call.
        if (!referrer.startsWith(PREFIX)) return
        @SuppressLint("HardwareIds")
        val deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
        // The label is whatever follows the prefix, so share_user_vip_abc gives abc. The same
        // device id fills two of the arguments.
        repository.registerReferrer(referrer.removePrefix(PREFIX), deviceId, deviceId)
        // The flag is set only after registerReferrer returns. If that call throws, the flag stays
        // unset and a later call tries again.
        dataStore.setReferrerRegistered(true)
    }

    /**
     * Turns the listener callbacks into one suspended result, and a setup response other than OK
     * resolves to the empty string.
     */
    private suspend fun readInstallReferrer(context: Context): String = suspendCancellableCoroutine { continuation ->
        val client = InstallReferrerClient.newBuilder(context).build()
        client.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                val referrer = if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    client.installReferrer.installReferrer.orEmpty()
                } else {
                    ""
                }
                // The connection is ended before resuming, because the referrer has already been
                // read.
                client.endConnection()
                continuation.resume(referrer)
            }

            override fun onInstallReferrerServiceDisconnected() {
                // A disconnect after setup has finished finds the continuation already resumed,
                // and the isActive check keeps it from resuming twice.
                if (continuation.isActive) continuation.resume("")
            }
        })
    }

    companion object {
        const val PREFIX = "share_user_vip_"
    }
}

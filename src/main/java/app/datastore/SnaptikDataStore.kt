/*
 * Wraps one Preferences DataStore per Context and holds the keys of the app's flags and counters.
 * Reads go two ways: blocking one-shot reads of the purchase and mission-plan flags, and flows
 * that map each new snapshot. Writes are suspend calls that each run one edit transaction, most of
 * them through the private edit helper.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

class SnaptikDataStore(private val context: Context) {

    /**
     * The delegate builds the store lazily on first access under the name snaptikDataStore,
     * running its IO work on Dispatchers.IO.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = "snaptikDataStore",
        scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    )

    /** The preferences store itself, for the flow mappers and the edits of other classes. */
    val dataStore: DataStore<Preferences>
        get() = context.dataStore

    companion object {
        @JvmField
        val openAppCounterKey = intPreferencesKey("open_app_counter")
        @JvmField
        val isPurchasedKey = booleanPreferencesKey("is_purchased")
        @JvmField
        val isReferrerRegisteredKey = booleanPreferencesKey("is_referrer_registered")
        @JvmField
        val alreadySharedAppInMissionKey = booleanPreferencesKey("already_shared_app_in_mission")
        @JvmField
        val isInAMissionPlanKey = booleanPreferencesKey("is_in_a_mission_plan")
        @JvmField
        val isRatedKey = booleanPreferencesKey("is_rated")
        @JvmField
        val downloadedMediaCounterKey = intPreferencesKey("downloaded_media_counter")
    }

    /**
     * Short-circuits on the first flag: purchased=true costs one blocking read, while
     * purchased=false with mission=true costs two and returns true.
     */
    fun isAllowedToRate(): Boolean {
        return isPurchased() || isInAMissionPlan()
    }

    private fun isInAMissionPlan(): Boolean {
        // runBlocking holds the calling thread until first() yields the current snapshot; an unset
        // key reads as false.
        return runBlocking {
            context.dataStore.data.first()[isInAMissionPlanKey] ?: false
        }
    }

    private fun isPurchased(): Boolean {
        return runBlocking {
            context.dataStore.data.first()[isPurchasedKey] ?: false
        }
    }

    fun observeRated(): Flow<Boolean> {
        // Re-evaluates on every store change: a purchased snapshot maps straight to true,
        // otherwise the mission flag comes from a fresh blocking read, not from this snapshot.
        return BooleanFlowMapper(context.dataStore.data).map { purchased ->
            if (purchased) {
                true
            } else {
                isInAMissionPlan()
            }
        }
    }

    /** Pro users (purchased or in a mission plan) get no forced update, no ads and no limit. */
    fun isVip(): Boolean = isAllowedToRate()

    suspend fun setPremium(isPremium: Boolean) = edit(SetProUser(isPremium, null))

    suspend fun increaseOpenAppCounter() = edit(IncrementOpenAppCounter(null))

    suspend fun increaseDownloadedMediaCounter() = edit(IncrementDownloadedMediaCounter(null))

    suspend fun resetDownloadedMediaCounter() = edit(ResetDownloadedMediaCounter(null))

    suspend fun setReferrerRegistered(isRegistered: Boolean) = edit(SetReferrerRegistered(isRegistered, null))

    suspend fun setInAMissionPlan(inMissionPlan: Boolean) = edit(SetInAMissionPlan(inMissionPlan, null))

    /** Runs one of the compiled edit blocks (a suspend lambda over the mutable preferences). */
    @Suppress("UNCHECKED_CAST")
    private suspend fun edit(block: Function2<*, *, *>) {
        // Generic types are erased, so the cast only checks the function arity; a block with other
        // parameter types fails when edit invokes it, and nothing is written then.
        context.dataStore.edit(block as suspend (MutablePreferences) -> Unit)
    }

    suspend fun setRated(isRated: Boolean) {
        // The store persists the flag only once this block completes.
        context.dataStore.edit { preferences ->
            preferences[isRatedKey] = isRated
        }
    }

    /** Marks that the user shared the app for the referral mission (MissionDialogFragment's share button). */
    suspend fun setSharedAppInMission() = edit(SetSharedAppInMission(null))
}

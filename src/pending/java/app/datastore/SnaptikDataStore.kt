package app.datastore

import android.content.Context
import androidx.datastore.core.DataStore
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

/**
 * Every preference read below goes through the dataStore delegate, so one file name backs all
 * keys; the delegate's scope runs DataStore work on the IO dispatcher.
 */
class SnaptikDataStore(private val context: Context) {

    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = "snaptikDataStore",
        scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    )

    companion object {
        val openAppCounterKey = intPreferencesKey("open_app_counter")
        val isPurchasedKey = booleanPreferencesKey("is_purchased")
        val isReferrerRegisteredKey = booleanPreferencesKey("is_referrer_registered")
        val alreadySharedAppInMissionKey = booleanPreferencesKey("already_shared_app_in_mission")
        val isInAMissionPlanKey = booleanPreferencesKey("is_in_a_mission_plan")
        val isRatedKey = booleanPreferencesKey("is_rated")
        val downloadedMediaCounterKey = intPreferencesKey("downloaded_media_counter")
    }

    /**
     * True when either flag is set; each check reads its own snapshot.
     */
    fun isAllowedToRate(): Boolean {
        return isPurchased() || isInAMissionPlan()
    }

    private fun isInAMissionPlan(): Boolean {
        // runBlocking blocks the calling thread until the first snapshot is read; an absent key
        // counts as false.
        return runBlocking {
            context.dataStore.data.first()[isInAMissionPlanKey] ?: false
        }
    }

    private fun isPurchased(): Boolean {
        return runBlocking {
            context.dataStore.data.first()[isPurchasedKey] ?: false
        }
    }

    /**
     * Emits true when purchased, otherwise the current mission-plan flag; the isRatedKey value is
     * never read here.
     */
    fun observeRated(): Flow<Boolean> {
        return BooleanFlowMapper(context.dataStore.data).map { purchased ->
            if (purchased) {
                true
            } else {
                // Reads the mission-plan flag once per emission with runBlocking, so a change to
                // that flag alone causes no new value.
                isInAMissionPlan()
            }
        }
    }

    /**
     * Suspends until the write is persisted.
     */
    suspend fun setRated(isRated: Boolean) {
        context.dataStore.edit { preferences ->
            preferences[isRatedKey] = isRated
        }
    }
}

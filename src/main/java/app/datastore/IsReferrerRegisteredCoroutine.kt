/*
 * Reads the stored flag once; an absent key counts as false.
 */
package app.datastore

import kotlinx.coroutines.flow.first

suspend fun SnaptikDataStore.isReferrerRegistered(): Boolean =
    dataStore.data.first()[SnaptikDataStore.isReferrerRegisteredKey] ?: false

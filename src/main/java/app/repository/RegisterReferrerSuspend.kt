/*
 * Registers a referrer and unique id, adding the device model, Android release and fixed values.
 */
package app.repository

import android.os.Build

suspend fun ReferrerRepository.registerReferrer(
    referrer: String,
    uniqueId: String,
    appId: String
) = referrerService.registerReferrer(referrer, uniqueId, appId, Build.MODEL, Build.VERSION.RELEASE, "0.2.5", "89459")

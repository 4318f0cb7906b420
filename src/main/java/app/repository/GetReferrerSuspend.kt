/*
 * Fetches an app's referrer from referrerService with a fixed trailing argument.
 */
package app.repository

suspend fun ReferrerRepository.getReferrer(appId: String) = referrerService.getReferrer(appId, "89459")

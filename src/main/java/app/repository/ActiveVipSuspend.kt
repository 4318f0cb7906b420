/*
 * Activates VIP by passing token and appId to referrerService with a fixed trailing argument.
 */
package app.repository

suspend fun ReferrerRepository.activeVip(token: String, appId: String) = referrerService.activeVip(token, appId, "89459")

/*
 * Refreshes the session token through SessionManager.refreshTokenAndLock and returns the response
 * it carries.
 */
package app.blaze.internal

import retrofit2.Response

suspend fun refreshTokenCoroutine(
    applicationToken: String
): Response<*>? = SessionManager.refreshTokenAndLock(applicationToken).response

/*
 * Log supplier that masks the access token, showing at most four leading characters.
 */
package com.melmetix.common.clients

private class CurrentProfileAccessTokenLog(private val accessToken: String) : () -> Any {
    override fun invoke(): Any = "Access Token: ${accessToken.take(4)}****"
}

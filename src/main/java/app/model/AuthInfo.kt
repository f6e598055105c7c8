/*
 * Holds the token pair returned by sign-in, plus optional fields defaulting to null.
 */
package app.model

data class AuthInfo(
    val authToken: String,
    val refreshToken: String,
    val isNewUser: Boolean? = null,
    val idp: String? = null,
    val idToken: String? = null
)

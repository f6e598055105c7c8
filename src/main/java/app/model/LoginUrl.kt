/*
 * Pairs the login URL with a separate sign-up URL.
 */
package app.model

data class LoginUrl(
    val url: String,
    val signUpUrl: String
)

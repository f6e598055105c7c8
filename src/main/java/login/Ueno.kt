/*
 * Ueno endpoints and organization id, all required and with no defaults.
 */
package login

data class Ueno(
    val apiUrl: String,
    val loginUrl: String,
    val signUpUrl: String,
    val orgId: String,
    val logoutUrl: String,
    val deleteAccountUrl: String,
    val changePasswordUrl: String
)

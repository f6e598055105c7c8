/*
 * Unidy profile, deletion, login, signup and API URLs, all required.
 */
package login

data class Unidy(
    val profileUrl: String,
    val deleteUrl: String,
    val loginUrl: String,
    val signupUrl: String,
    val apiUrl: String
)

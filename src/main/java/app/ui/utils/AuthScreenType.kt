/*
 * Enumerates authentication screens, each carrying a lowercase string key.
 */
package app.ui.utils

enum class AuthScreenType(val type: String) {
    REGISTER("register"),
    FORGOT_PASSWORD("forgot_password"),
    RESEND_EMAIL("resend_email"),
    SIGN_IN("sign_in"),
    PROFILE("profile")
}

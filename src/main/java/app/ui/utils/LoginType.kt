/*
 * Lists the login variants, each paired with a string key, including NO_LOGIN.
 */
package app.ui.utils

enum class LoginType(val key: String){
    LOGIN_DSP("LoginDsp"),
    LOGIN_DRUID("LoginDruid"),
    LOGIN_ALLIANCE("LoginAlliance"),
    LOGIN_UENO("LoginUeno"),
    LOGIN_UNIDY("LoginUnidy"),
    NO_LOGIN("NoLogin")
}

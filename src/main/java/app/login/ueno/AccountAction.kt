/*
 * Lists the three account actions, each paired with a string key.
 */
package app.login.ueno

enum class AccountAction(private val key: String) {
    LOGOUT("logout"),
    DELETEACCOUNT("delete"),
    CHANGEPASSWORD("change")
    ;

    fun getKey() = key
}

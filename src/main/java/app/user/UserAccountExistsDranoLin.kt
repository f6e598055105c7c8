/*
 * Carries only a user id, as a plain data class.
 */
package app.user

data class UserAccountExistsDranoLin(
    val userId: String
)

/*
 * Lists user error cases, each paired with a short phrase held in type.
 */
package user.errors

enum class UserError(val type: String) {
    USER_EMAIL_NOT_CONFIRMED("has not been confirmed"),
    USER_CREDENTIALS_INVALID("credentials were invalid"),
    USER_COULD_NOT_BE_FOUND("could not be found"),
    USER_FORBIDDEN_DELETE_ACCOUNT("forbidden")
}

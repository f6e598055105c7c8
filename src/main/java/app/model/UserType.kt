package app.model

/**
 * The kinds of user; value is the type as it is stored with the user (a stored fan is "fan"), code
 * the number a consent's userType list gives it (the consent use cases match fans and prospects
 * with 1 and guests with 3).
 */
enum class UserType(val value: String, val code: Int) {
    FAN("fan", 1),
    GUEST("guest", 3),
    PROSPECTS("prospects", 1),
    REGISTERED("registered", 2)
}

package app.model

/**
 * The kinds of user; value is the type as it is stored with the user (a stored fan is "fan").
 */
enum class UserType(val value: String) {
    FAN("fan"),
    GUEST("guest"),
    PROSPECTS("prospects"),
    REGISTERED("registered")
}

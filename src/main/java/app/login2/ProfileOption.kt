package app.login2

/**
 * The entries of the profile menu. The profile screens show them in declaration order.
 */
enum class ProfileOption {
    RALRIVEL,
    SHOPPING,
    FAVOURITES,
    INTEREST,
    ACCOUNT,
    CONSENTS;

    fun sortKey(): Int = ordinal
}

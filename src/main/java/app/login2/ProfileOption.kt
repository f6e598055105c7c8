package app.login2

/**
 * The entries of the profile menu. The profile screens show them in declaration order, grouped by
 * type: the member area and shopping entries under SHOPPING, every other entry under CONFIG.
 */
enum class ProfileOption(val type: ConfigType) {
    RALRIVEL(ConfigType.SHOPPING),
    SHOPPING(ConfigType.SHOPPING),
    FAVOURITES(ConfigType.CONFIG),
    INTEREST(ConfigType.CONFIG),
    ACCOUNT(ConfigType.CONFIG),
    CONSENTS(ConfigType.CONFIG);

    fun sortKey(): Int = ordinal
}

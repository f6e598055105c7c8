package theme.colors.profile

/** The screen a profile image is drawn on, which picks its background and text colors. */
enum class ProfileItemType {
    EDITSCREEN,
    MORESCREEN,
    PROFILE_SCREEN_SPORTS_ALLIANCE
}

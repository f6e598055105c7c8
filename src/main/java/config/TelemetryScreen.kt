package config

/**
 * The screens that telemetry reports. A screen's text form is its name in lower case, which
 * ScreenRouteMapper uses as the single segment of the plain screens (HOME gives "home").
 */
enum class TelemetryScreen {
    SPLASH,
    HOME,
    NEWS,
    NEWS_CATEGORYNAME,
    NEWS_SLUG,
    GALLERIES,
    GALLERIES_CATEGORYNAME,
    GALLERIES_GALLERYNAME,
    GALLERIES_GALLERYNAME_IMAGENAME,
    VIDEOS,
    VIDEOS_CATEGORY,
    VIDEOS_SLUG,
    MATCHES,
    MATCHES_SLUG,
    PLAYERS,
    PLAYERS_SLUG,
    CLASSIFICATION,
    LOGIN,
    PROFILE,
    PROFILE_EDIT,
    DIGITAL_PASS,
    NEW_DIGITAL_PASS,
    EDIT_DIGITAL_PASS,
    VALIDATE_DIGITAL_PASS,
    TIMEOUT_DIGITAL_PASS,
    SWITCH_DIGITAL_PASS,
    TICKETS_DIGITAL_PASS,
    TICKETS_DETAIL_DIGITAL_PASS,
    EDIT_SAVE_CHANGES_DIGITAL_PASS,
    PROFILE_CONSENTS,
    FANS,
    FANS_SLUG,
    CLUB,
    CLUB_SLUG,
    SINGLE,
    SEARCH,
    SEARCH_CATEGORYNAME,
    BANNER,
    CTA,
    MAGAZINES,
    MAGAZINES_CATEGORY,
    MORE_MENU,
    NOTIFICATIONS,
    PRIVACY_POLICY,
    MY_PREDICTIONS;

    override fun toString(): String = name.lowercase()
}

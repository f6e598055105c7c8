package app.carousel.state

/**
 * Kind of a page layout; the mappers turn the backend's type string into one of these.
 */
enum class LayoutType {
    LIST, MODULES, HOME, FOOTBALL_MATCH, LOCKED, LINK, CONTENT, EMPTY,

    // The fixed screens a More menu row can open.
    NOTIFICATIONS, MY_PREDICTIONS, PRIVACY_POLICY
}

package app.model

/**
 * Enumerates interest categories, each bound to a lowercase key that is private to the enum.
 */
enum class InterestType(private val key: String) {
    NEWS("news"),
    VIDEOS("videos"),
    GALLERIES("galleries"),
    MATCHES("matches"),
    STATS("stats"),
    CLUB("club")
}

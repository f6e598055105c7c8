/*
 * Groups three independent flags for the more screen: login, search bar and RRSS.
 */
package app.config

data class MoreScreenConfig(
    val showLogin: Boolean,
    val showSearchBar: Boolean,
    val showRRSS: Boolean
)

/*
 * Holds a map location's enabled flag, url and iframe.
 */
package app.stadium.model

data class MapLocation(
    val enabled: Boolean,
    val url: String,
    val iframe: String
)

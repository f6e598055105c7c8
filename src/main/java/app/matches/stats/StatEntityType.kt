/*
 * Maps each kind of entity that statistics belong to onto its string type.
 */
package app.matches.stats

enum class StatEntityType(val type: String) {
    PLAYERS("players"),
    TEAMS("teams"),
    CLUB("club"),
    COMPETITION("competition")
}

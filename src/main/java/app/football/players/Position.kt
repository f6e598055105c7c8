/*
 * Describes a position with an integer, identifier, name variants, type and field placement.
 */
package app.football.players

data class Position(
    val position: Int,
    val id: String,
    val name: String,
    val singularName: String,
    val shortName: String,
    val type: String,
    val fieldPosition: String
)

/*
 * Holds a group's id, name and letter, plus a position that may be null.
 */
package app.team

data class Group(
    val id: String,
    val name: String,
    val letter: String,
    val position: Int?
)

/*
 * Qualification band of a standings row: id, name, color string and type.
 */
package standing

data class Qualify(
    val id: String,
    val name: String,
    val color: String,
    val type: String
)

/*
 * Display caption of a standings row: a name, a color string and a type.
 */
package standing

data class Caption(
    val name: String,
    val color: String,
    val type: String
)
